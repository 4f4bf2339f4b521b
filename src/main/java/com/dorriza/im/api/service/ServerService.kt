/*
 * Declares a single parameterless GET that returns a Flow of Result wrapping a NoticePair.
 */
package com.dorriza.im.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.im.model.po.NoticePair
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET

@ServicePath("im/service/v1")
interface ServerService {
    @GET("notice/service")
    fun getServiceNotice(): Flow<Result<NoticePair>>
}
