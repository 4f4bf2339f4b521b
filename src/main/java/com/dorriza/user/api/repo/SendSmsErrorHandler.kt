/*
 * Error handler that passes an API error and its optional HTTP code to the given callback. If no
 * callback was given, it logs the error on the supplied flow instead.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

class SendSmsErrorHandler(
    private val callback: ((apiError: ApiError, httpCode: Int?) -> Unit)?,
    private val flow: Flow<Any?>,
) : (ApiError, Int?) -> Unit {
    override fun invoke(apiError: ApiError, httpCode: Int?) {
        if (callback == null) {
            flow.logError("ApiError: $apiError")
        } else {
            callback.invoke(apiError, httpCode)
        }
    }
}
