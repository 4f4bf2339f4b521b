/*
 * User record extending BaseUser with role, mail and job data, whose derived getters read through
 * the optional extra and role objects with defaults.
 */
package com.dorriza.role.model

import com.dorriza.base.model.BaseUser

import java.util.Date

open class SysUser : BaseUser() {
    var username: String? = null //用户登录名
    var roleId = 0L
    var roleType: String? = null
    var role: Role? = null //部门角色
    var sysRoleIds = "" //版本用户角色
    var isOnJob = 0 //是否在职， 0离职，1在职

    var extra: UserExtra? = null
    val unreadCount: Int
        get() = extra?.unreadCount ?: 0
    val roleLogo: String?
        get() = role?.logo
    /**
     * Reads an empty name when role is null, and the setter then does nothing.
     */
    var roleName: String
        get() = role?.name ?: ""
        set(value) {
            role?.name = value
        }
    var position = "——"

    var mail: String? = null

    var city: String? = null

    val theMail get() = mail ?: "——"

    var userId: Long = 0
    var user: BaseUser? = null
    var joinTime: Date? = null
}
