/*
 * Wraps AppService calls for one user, running each inside withApiContext so coroutine callers get
 * the wrapped response.
 */
package com.talberia.user.api.repo

import android.content.Context
import com.dorriza.base.ktx.withApiContext
import com.dorriza.base.network.repo.BaseRepo
import com.talberia.user.api.AppService

class AppRepo(context: Context,
              val userId: String) :
    BaseRepo(context) {

    val service by findService<AppService>("")

    suspend fun getAuthStatus() = withApiContext {
        service.getAuthStatus()
    }
    suspend fun getUserInfo() = withApiContext {
        // A non-numeric userId is sent as 0 instead of failing, so "12a" becomes 0L.
        service.getUserInfo(userId.toLongOrNull() ?: 0L)
    }

    suspend fun getWallet() = withApiContext {
        // The wallet total is always requested with type "user".
        service.getWalletTotal("user")
    }

    suspend fun getZhyUser() = withApiContext {
        service.getZhyUsers()
    }


}
