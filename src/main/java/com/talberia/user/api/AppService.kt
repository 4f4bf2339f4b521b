/*
 * Declares the Retrofit endpoints for the user module: user profile by id, identity-auth status,
 * wallet total by type, and a user list. Each is a suspend call returning its body wrapped in
 * Result.
 */
package com.talberia.user.api

import com.dorriza.base.model.api.Result
import com.talberia.user.model.AuthStatus
import com.talberia.user.model.TwUser
import com.talberia.user.model.Wallet
import com.talberia.user.model.ZhyUser
import retrofit2.http.GET
import retrofit2.http.Query

@JvmSuppressWildcards
interface AppService {
    @GET("user/v1")
    suspend fun getUserInfo(@Query("userId") userId: Long): Result<TwUser>

    @GET("user/id/auth/v1/status")
    suspend fun getAuthStatus(): Result<AuthStatus>

    @GET("fn/wallet/v1/total")
    suspend fun getWalletTotal(@Query("type") type: String): Result<Wallet>

    @GET("zhy/user/list")
    suspend fun getZhyUsers(): Result<List<ZhyUser>>
}
