/*
 * Tab model tied to a user id, with a flag for whether a lock is shown.
 */
package com.dorriza.content.model

import com.dorriza.ui.model.TabBaseModel

class UserInfoTab :TabBaseModel() {

    var userId : Long = 0
    var isShowLock : Boolean = false
}
