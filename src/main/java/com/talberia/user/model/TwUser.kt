package com.talberia.user.model

import com.dorriza.base.model.BaseUser

/**
 * 用户
 */
data class TwUser(val twUserVO: TwUserInfo): BaseUser()
