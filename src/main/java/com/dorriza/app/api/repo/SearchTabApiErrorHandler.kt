/*
 * Sends a search-tab API error and its optional code to the caller's onError callback when one is
 * given. Otherwise it only logs the error text through the flow.
 */
package com.dorriza.app.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

private class SearchTabApiErrorHandler(
    private val onError: ((ApiError, Int?) -> Unit)?,
    private val flow: Flow<*>,
) : (ApiError, Int?) -> Unit {
    override fun invoke(apiError: ApiError, code: Int?) {
        if (onError != null) {
            onError(apiError, code)
        } else {
            flow.logError("ApiError: $apiError")
        }
    }
}
