/*
 * Holds one role's account fields. IDs and counts default to 0 and text fields to null until a
 * caller or deserializer sets them.
 */
package com.dorriza.role.model

import com.dorriza.base.model.BaseModel

class Role : BaseModel() {

    var sysUserId: Long = 0L
    var userId: Long = 0L
    var type: String? = null
    var name: String? = null
    var logo: String? = null
    var categoryId: Long = 0L
    var province: String? = null
    var address: String? = null
    var phone: String? = null
    var authenticationType: String? = null
    var areaCode: String? = null
    var city: String? = null
    var district: String? = null
    var extra: String? = null
    var inviteRoleId: Long = 0L
    var inviteSysUserId: Long = 0L
    /**
     * Stored as an Int rather than a Boolean, so any meaning beyond 0 comes from the caller.
     */
    var isEnable: Int = 0
    var parentRoleId: Long = 0L
    var unreadMessageNum: Int = 0

}
