/*
 * Asks the server whether a token is valid for a login type and hands back its Result.
 */
package com.dorriza.role.api.repo

import android.content.Context
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.role.api.user.UserRoleService

/** Checks a role's token with the server before the app switches to that role. */
class TokenRepo(context: Context) : BaseRepo(context) {

    private val service: UserRoleService by findService()

    /**
     * Calls the service directly, without withApiContext, so the caller gets the raw Result.
     */
    suspend fun checkToken(token: String, loginType: String): Result<Any> = service.checkToken(token, loginType)
}
