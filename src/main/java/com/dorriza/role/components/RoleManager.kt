/*
 * Checks out a role's token in two steps and reports success or failure through a callback,
 * showing a toast on failure: it first fetches a token for the role ID, then validates it for a
 * login type.
 */
package com.dorriza.role.components

import android.content.Context
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.utils.showShortToast
import com.dorriza.role.api.repo.TokenRepo
import com.dorriza.role.api.user.repo.RoleRepo

class RoleManager(val context: Context, private val repo: RoleRepo, private val tokenRepo: TokenRepo) {


    /**
     * The callback fires only when the token fetch returns SUCCESS or ERROR; any other status
     * leaves it uncalled. As a suspend function, it must run inside a coroutine.
     */
    suspend fun checkOut(roleId: Long, loginType: String = "user_login_sys", callback: (Boolean) -> Unit = {}) {
        repo.getToken(roleId).let {
            if (it.status == SUCCESS) {
                // A null token is passed on as an empty string rather than skipping the check; a
                // result code of 0 counts as success.
                val result = tokenRepo.checkToken(it.data ?: "", loginType)
                if (result.code == 0) {
                    callback(true)
                } else {
                    callback(false)
                    context.showShortToast(result.message ?: "")
                }
            }

            if (it.status == ERROR) {
                callback(false)
                context.showShortToast(it.message)
            }
        }

    }
}
