/*
 * Invokes the handler with the error and its code; without a handler it only logs the error, so
 * the code is dropped.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

/**
 * Resource 错误回调或默认日志输出.
 */
internal fun Flow<*>.reportResourceApiError(onError: ((ApiError, Int?) -> Unit)?, apiError: ApiError, code: Int?) {
    if (onError == null) {
        this.logError("ApiError: $apiError")
    } else {
        onError.invoke(apiError, code)
    }
}
