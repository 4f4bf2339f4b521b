/*
 * Serializable holder for a user's profile fields, all nullable except type, which is fixed to
 * "wx_app", and sex, which is 0 by default.
 */
package com.dorriza.user.model

import java.io.Serializable

class WxUserInfo:Serializable{

    val type = "wx_app"

    var city: String? = null
    var country: String? = null
    /**
     * 微信头像地址
     */
    var headImgUrl: String? = null
    var nickname: String? = null
    var openid: String? = null
    var province: String? = null
    var unionId: String? = null
    var sex: Int = 0
    var privileges: Array<String>? = null

}
