/*
 * Pairs an optional BaseUser with optional WxUserInfo, both null by default.
 */
package com.dorriza.user.model

import com.dorriza.base.model.BaseModel
import com.dorriza.base.model.BaseUser

class WxResult(val user:BaseUser?=null,val userInfo:WxUserInfo?=null):BaseModel()
