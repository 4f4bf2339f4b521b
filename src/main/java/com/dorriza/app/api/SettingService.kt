/*
 * Declares Retrofit calls for system settings, sub-settings, web pages, system parameters, the
 * help list and feedback. setting and setting/sub each have a suspend form that returns one Result
 * and a Flow form for callers that collect. Both forms send the same key (and subKey) query, so
 * they reach the same endpoint.
 */
package com.dorriza.app.api

import com.dorriza.app.model.FeedbackForm
import com.dorriza.app.model.Help
import com.dorriza.app.model.Setting
import com.dorriza.app.model.SettingItem
import com.dorriza.app.model.SysParam
import com.dorriza.app.model.Web
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

@ServicePath("sys/v1")
interface SettingService {

    /**
     * 查询设置
     */
    @GET("setting")
    suspend fun fetchSetting(@Query("key") key: String): Result<Setting>

    /**
     *观察key对应的设置
     */
    @GET("setting")
    fun watchSetting(@Query("key") key: String): Flow<Result<Setting>>

    /**
     * 子设置
     */
    @GET("setting/sub")
    suspend fun fetchSubSetting(
        @Query("key") key: String, @Query("subKey") subKey: String
    ): Result<SettingItem>

    /**
     * 子设置
     */
    @GET("setting/sub")
    fun watchSubSetting(
        @Query("key") key: String, @Query("subKey") subKey: String
    ): Flow<Result<SettingItem>>

    /**
     * 网页
     */
    @GET("page")
    suspend fun fetchWebPage(@Query("key") key: String): Result<Web>

    /**
     * 获取系统参数
     */
    @GET("param")
    suspend fun fetchSysParams(@Query("key") key: String): Result<List<SysParam>>

    /**
     * get帮助列表
     */
    @GET("help/list")
    fun listHelps(): Flow<Result<List<Help>>>

    /**
     * The only POST here: the form is written by the configured converter as the request body,
     * with an explicit JSON Content-Type header, and the result payload is typed Any, so no model
     * is mapped from it.
     */
    @POST("feedback")
    @Headers("Content-Type:application/json")
    suspend fun submitFeedback(@Body form: FeedbackForm): Result<Any>

}
