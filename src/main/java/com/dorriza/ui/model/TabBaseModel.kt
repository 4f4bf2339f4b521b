/*
 * Open tab model with an optional name and icon and a selected flag that starts false.
 */
package com.dorriza.ui.model

import com.dorriza.base.model.BaseModel

open class TabBaseModel : BaseModel() {
    var name: String? = null
    var icon: String? = null
    var isSelect = false
}
