/*
 * Declares one form-encoded endpoint that confirms a QR-code login by posting the scanned code and
 * returns an untyped Result as a Flow.
 */
package com.dorriza.user.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@ServicePath("qrcode/v1")
interface QrService {

    @FormUrlEncoded
    @POST("confirm")
    fun confirmQrLogin(@Field("code") code: String): Flow<Result<Any>>


}
