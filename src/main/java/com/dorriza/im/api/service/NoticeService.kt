/*
 * Declares one GET returning a Flow of NoticePO pages. Here the version segment sits in the method
 * path rather than in @ServicePath.
 */
package com.dorriza.im.api.service

import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.im.model.po.NoticePO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 功能:系统通知
 */
@ServicePath("im/notice")
interface NoticeService {
    @GET("v1/page")
    fun getNoticePage(@Query("page") page:Int,@Query("pageSize") pageSize:Int): Flow<PageResultImpl<NoticePO>>
}
