/*
 * Declares the Retrofit endpoints for a user's addresses: read the default address or one address
 * by id, create, update, and delete one or several. Each call is a suspend function that returns
 * the Result wrapper directly rather than a Flow.
 */
package com.dorriza.user.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.user.model.UserAddress
import com.dorriza.user.model.form.UserAddressForm

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@ServicePath("user/address")
interface AddressService {

    @GET("v1/default")
    suspend fun getDefaultAddress(): Result<UserAddress>

    @GET("v1/{id}")
    suspend fun getAddress(@Path("id") id: Long): Result<UserAddress>

    @PUT("v1/{id}")
    suspend fun updateAddress(@Path("id") id: Long,@Body form: UserAddressForm): Result<UserAddress>

    @POST("v1")
    suspend fun createAddress(@Body form: UserAddressForm): Result<UserAddress>

    /**
     * Several ids travel as one string in the ids query parameter, so the caller must join them
     * before calling.
     */
    @DELETE("v1")
    suspend fun deleteAddresses(@Query("ids") ids:String): Result<Any>

    @DELETE("v1/{id}")
    suspend fun deleteAddress(@Path("id") id: Long): Result<Any>
}
