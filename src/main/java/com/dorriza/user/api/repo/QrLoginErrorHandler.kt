/*
 * Forwards an ApiError and its Int to the supplied callback, or writes a log line tied to the flow
 * when the callback is null.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

internal class QrLoginErrorHandler(
    private val onError: Function2<ApiError?, Int?, Unit>?,
    private val flow: Flow<Any?>
) : Function2<ApiError, Int?, Unit> {
    override operator fun invoke(error: ApiError, value: Int?) {
        if (onError == null) {
            logError(flow, "ApiError: $error")
        } else {
            onError(error, value)
        }
    }
}
