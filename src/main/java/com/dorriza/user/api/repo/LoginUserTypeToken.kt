/*
 * A Gson TypeToken for BaseUser, for places where Gson expects a Type.
 */
package com.dorriza.user.api.repo

import com.google.gson.reflect.TypeToken
import com.dorriza.base.model.BaseUser

class LoginUserTypeToken() : TypeToken<BaseUser>()
