/*
 * Routes a like or unlike ApiError, with its optional status code, to a caller's handler.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

/**
 *  点赞或取消点赞 api错误转发
 * */

class LikeOrNotErrorHandler(
    private val handler: ((ApiError, statusCode: Int?) -> Unit)?,
    private val flow: Flow<*>
) : (ApiError, Int?) -> Unit {
    override fun invoke(apiError: ApiError, статус: Int?) {
        // With no handler the error is only logged through the flow and is not rethrown.
        if (handler == null)
            flow.logError("ApiError: $apiError")
        else
            handler.invoke(apiError, статус)
    }
}
