/*
 * Retrofit endpoints under role/v1. All calls suspend and return the server's Result, with joined
 * and invited roles listed as SysUser entries.
 */
package com.dorriza.role.api.user

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.role.model.Role
import com.dorriza.role.model.RoleCategory
import com.dorriza.role.model.SysUser
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Roles (identities) of the logged-in user: create a team role, the roles joined and invited to,
 * the role categories, and joining roles (those invited to, or a team by its invitation code).
 */
@ServicePath("role/v1")
interface RoleService {

    /**
     * Sent as a form. Retrofit leaves out null fields, so a null teamName or userName is not sent.
     */
    @POST("create")
    @FormUrlEncoded
    suspend fun createRole(
        @Field("teamCode") teamCode: String,
        @Field("teamName") teamName: String?,
        @Field("user") user: String,
        @Field("userName") userName: String?,
        @Field("cell") cell: String
    ): Result<Role>

    @GET("join/list")
    suspend fun getJoinList(): Result<List<SysUser>>

    @GET("invited/list")
    suspend fun getInvitedList(): Result<List<SysUser>>

    /**
     * A null id or code is left out of the query string.
     */
    @GET("category")
    suspend fun getRoleCategories(@Query("id") id: String?, @Query("code") code: String?): Result<List<RoleCategory>>

    /**
     * The ids go as a JSON array in the request body, not as form fields.
     */
    @POST("join")
    suspend fun join(@Body ids: Array<Long>): Result<Any>

    @POST("join/code")
    @FormUrlEncoded
    suspend fun joinByCode(@Field("code") code: String): Result<Any>
}
