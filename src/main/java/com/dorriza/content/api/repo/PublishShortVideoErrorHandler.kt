package com.dorriza.content.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

/**
 * Passes API errors to the callback, or logs them when no callback is set.
 */
class PublishShortVideoErrorHandler(private val callback: ((ApiError, Int?) -> Unit)?, private val flow: Flow<*>) : (ApiError, Int?) -> Unit {

    override fun invoke(apiError: ApiError, code: Int?) {
        handleApiError(apiError, code)
    }

    /**
     * Without a callback the error is only logged against the flow, so callers that need to react
     * must supply one.
     */
    fun handleApiError(apiError: ApiError, code: Int?) {
        if (callback == null) {
            flow.logError("ApiError: $apiError")
        } else {
            callback.invoke(apiError, code)
        }
    }
}
