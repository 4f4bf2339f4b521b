/*
 * Hands an ApiError and an optional integer to a caller callback, or logs them against the flow.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

class LoginWithTokenErrorHandler(private val onError: ((ApiError, Int?) -> Unit)?,private val flow: Flow<*>) : ((ApiError, Int?) -> Unit) {
    override fun invoke(apiError: ApiError, integer: Int?) {
        // invoke returns Unit, never null, so logging happens only without onError.
        onError?.invoke(apiError, integer) ?: logError(flow,"ApiError: $apiError")
    }
}
