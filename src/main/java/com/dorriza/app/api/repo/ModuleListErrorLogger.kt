/*
 * Handles an ApiError and its code by passing both to the supplied onError callback, or logs the
 * error against the given flow when no callback was supplied.
 */
package com.dorriza.app.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

class ModuleListErrorLogger(
    val onError: ((ApiError, Int?) -> Unit)?,
    val flow: Flow<*>
): ((ApiError, Int?) -> Unit) {
    override fun invoke(apiError: ApiError, code: Int?) {
        if (onError == null) {
            logError(flow ,"ApiError: $apiError")
        } else {
            onError.invoke(apiError, code)
        }
    }
}
