/*
 * Hands an API error and its code to the given handler, or logs the error when no handler is
 * given.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

/**
 * API 错误回调或默认日志输出.
 */
internal fun Flow<*>.reportApiError(onError: ((ApiError, Int?) -> Unit)?, apiError: ApiError, code: Int?) {
    if (onError == null) {
        this.logError("ApiError: $apiError")
    } else {
        onError.invoke(apiError, code)
    }
}
