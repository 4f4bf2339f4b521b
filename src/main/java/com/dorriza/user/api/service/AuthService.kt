/*
 * Declares one login endpoint per sign-in method: SMS phone, token, JPush or UM phone
 * verification, password and mail. Each posts form-encoded fields and returns a Flow of Result
 * carrying a BaseUser, so callers collect it rather than suspend on it. Every method also sends a
 * localAuth header whose default is the SAVE constant.
 */
package com.dorriza.user.api.service

import com.dorriza.base.model.BaseUser
import com.dorriza.base.model.Source
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.api.SAVE
import com.dorriza.base.network.repo.ServicePath

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

@ServicePath( "login/v1")
interface AuthService {
    /**
     * countryCode falls back to +86 when the caller omits it. The localAuth default is SAVE
     * rendered as text, and a caller can still pass another value per call.
     */
    @POST("sms")
    @FormUrlEncoded
    fun loginWithSMS(@Field("phone") phone: String, @Field("countryCode") countryCode: String="+86",@Header("localAuth") localAuth:String="$SAVE"): Flow<Result<BaseUser>>

    @POST("token")
    @FormUrlEncoded
    fun loginWithToken(@Field("token") token:String, @Field("source") source: Source= Source.android, @Header("localAuth") localAuth:String="$SAVE"): Flow<Result<BaseUser>>

    @POST("phone/jpush")
    @FormUrlEncoded
    fun loginWithJPush(@Field("token") token:String, @Field("source") source: Source= Source.android, @Header("localAuth") localAuth:String="$SAVE"): Flow<Result<BaseUser>>

    @POST("phone/um")
    @FormUrlEncoded
    fun loginWithUM(@Field("appKey") appKey:String, @Field("token") token:String, @Field("verifyId") verifyId: String, @Field("source") source: Source= Source.android,@Header("localAuth") localAuth:String="$SAVE"): Flow<Result<BaseUser>>

    @POST("pwd")
    @FormUrlEncoded
    fun loginWithPassword(@Field("phone") phone:String, @Field("password") password:String,@Header("localAuth") localAuth:String="$SAVE"): Flow<Result<BaseUser>>

    @POST("mail")
    @FormUrlEncoded
    fun loginWithMail(@Field("mail") mail:String, @Field("password") password:String,@Header("localAuth") localAuth:String="$SAVE"): Flow<Result<BaseUser>>
}
