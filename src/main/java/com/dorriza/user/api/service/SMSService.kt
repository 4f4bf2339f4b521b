/*
 * Declares SMS code endpoints. send posts the phone with a type and a token, and valid checks a
 * code the user entered. Each endpoint has a Flow-returning form and a suspend form returning
 * Result. valid also has a third suspend form with the same signature.
 */
package com.dorriza.user.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.api.SAVE
import com.dorriza.base.network.repo.ServicePath

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

@ServicePath("sms/v1")
interface SMSService {

    @FormUrlEncoded
    @POST("send")
    fun sendCode(@Field("countryCode") countryCode: String, @Field("phone") phone: String, @Field("type") type: String, @Field("token") token: String): Flow<Result<Any>>

    /**
     * Only the valid calls send the localAuth header, defaulting to SAVE. Sending a code sends no
     * such header.
     */
    @FormUrlEncoded
    @POST("valid")
    fun valid(@Field("countryCode") countryCode: String, @Field("phone") phone: String, @Field("type") type: String, @Field("code") code: String,@Header("localAuth") localAuth:String="$SAVE"): Flow<Result<Any>>


    @FormUrlEncoded
    @POST("send")
    suspend fun sendCodeSync(@Field("countryCode") countryCode: String, @Field("phone") phone: String, @Field("type") type: String, @Field("token") token: String): Result<Any>

    @FormUrlEncoded
    @POST("valid")
    suspend fun validSync(@Field("countryCode") countryCode: String, @Field("phone") phone: String, @Field("type") type: String, @Field("code") code: String,@Header("localAuth") localAuth:String="$SAVE"): Result<Any>


    @FormUrlEncoded
    @POST("valid")
    suspend fun suspendValid(@Field("countryCode") countryCode: String, @Field("phone") phone: String, @Field("type") type: String, @Field("code") code: String,@Header("localAuth") localAuth: String="$SAVE"): Result<Any>
}
