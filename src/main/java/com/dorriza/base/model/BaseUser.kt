/*
 * Adds nullable profile fields to the id and timestamps of BaseModel, so a user can also save and
 * receive property states.
 */
package com.dorriza.base.model

import java.util.Date

/**
 * The signed-in member as the login and user endpoints return it; apps extend it with their own
 * fields.
 */
open class BaseUser : BaseModel() {
    var nickname: String? = null
    var avatar: String? = null
    var phone: String? = null
    var sex: Int? = null
    var birthday: Date? = null
    var intro: String? = null
    var tags: String? = null
}
