/*
 * Declares account endpoints: changing and resetting the password, reading and updating profile
 * data, and logging out. Most calls come in a Flow form and a suspend Sync form. Profile data is
 * read as an untyped map, or as a BaseUser through getBaseUserSync.
 */
package com.dorriza.user.api.service

import com.dorriza.base.model.BaseUser
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.api.DELETE
import com.dorriza.base.network.repo.ServicePath

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@ServicePath("user/v1")
interface UserService {

    @FormUrlEncoded
    @POST("password/change")
    suspend fun changePasswordSync(@Field("oldPassword") oldPassword: String, @Field("password") password: String): Result<Any>


    @FormUrlEncoded
    @POST("password/reset")
    fun resetPassword(@Field("phone") phone: String, @Field("password") password: String): Flow<Result<Any>>

    /**
     * The body is a free-form map sent as JSON. The wildcard suppression keeps Any from becoming a
     * wildcard type, which Retrofit rejects in parameter types.
     */
    @Headers("Content-Type:application/json")
    @PUT(" ")
    fun updateUserInfo(@Body map: Map<String, @JvmSuppressWildcards Any>): Flow<Result<Any>>

    @GET("{id}")
    fun getUserInfo(@Path("id") uid: Long): Flow<Result<Map<String,Any?>>>



    @GET(" ")
    fun info(): Flow<Result<Map<String,Any?>>>


    //sync api

    @POST("password/reset")
    @FormUrlEncoded
    suspend fun resetPasswordSync(@Field("phone") phone: String, @Field("password") password: String): Result<Any>


    @Headers("Content-Type:application/json")
    @PUT(" ")
    suspend fun updateUserInfoSync(@Body map: Map<String, @JvmSuppressWildcards Any>): Result<Any>

    @GET("{id}")
    suspend fun getUserInfoSync(@Path("id") uid: Long): Result<Map<String,Any>>

    /**
     * Logout sends localAuth defaulting to DELETE, where the login calls default to SAVE.
     */
    @POST("logout")
    suspend fun logoutSync(@Header("localAuth") localAuth:String="$DELETE"): Result<String>

    /**
     * Hits the same path as getUserInfoSync but parses the body into BaseUser instead of a map.
     */
    @GET("{id}")
    suspend fun getBaseUserSync(@Path("id") uid: Long): Result<BaseUser>
}
