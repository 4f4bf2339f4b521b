/*
 * Declares one Retrofit GET that pages ServerNoticePO items for a serviceId and returns them as a
 * Flow.
 */
package com.dorriza.im.api.service

import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.im.model.po.ServerNoticePO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 功能:系统通知
 */
@ServicePath("im/message/v1")
interface MessageService {
    /**
     * hasService is sent as a plain Int query value alongside the paging numbers.
     */
    @GET("service/page")
    fun getServicePage(@Query("serviceId") serviceId:Long,@Query("hasService") hasService:Int,@Query("page") page:Int,@Query("pageSize") pageSize:Int): Flow<PageResultImpl<ServerNoticePO>>
}
