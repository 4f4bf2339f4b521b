/*
 * Retrofit endpoints under sys/user/v1. They fetch a role's token by id and check a token with its
 * type. They also read the sys user by id or the current one as a raw map, edit that map back, and
 * change the password.
 */
package com.dorriza.role.api.user

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.role.model.SysUser
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The sys user (the user acting in a role): the token for a role, its check, the sys-user
 * profile and its password.
 */
@ServicePath("sys/user/v1")
interface UserRoleService {

    @GET("token/{id}")
    suspend fun getToken(@Path("id") id: Long): Result<String>

    @POST("token/check")
    @FormUrlEncoded
    suspend fun checkToken(@Field("token") token: String, @Field("type") type: String): Result<Any>

    @GET("info/{id}")
    suspend fun getSysUser(@Path("id") id: Long): Result<SysUser>

    @GET("info")
    suspend fun getSelf(): Result<Map<String, Any?>>

    /**
     * JvmSuppressWildcards stops Any? from turning into a wildcard in the Java signature, so
     * Retrofit's converter sees a plain Map of String to Object.
     */
    @PUT("info")
    suspend fun editInfo(@Body map: Map<String, @JvmSuppressWildcards Any?>): Result<Any>

    /**
     * The new password goes in the form field named password.
     */
    @POST("password")
    @FormUrlEncoded
    suspend fun changePassword(@Field("oldPassword") oldPassword: String, @Field("password") password: String): Result<Any>
}
