/*
 * Immutable wrapper around an optional BaseUser, which defaults to null.
 */
package com.dorriza.user.model

import com.dorriza.base.model.BaseUser

data class PreLoginUser(
    val user: BaseUser? = null
)
