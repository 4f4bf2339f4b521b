/*
 * Reports an API error by calling the optional handler with the error and scope, and falls back to
 * logging on the flow.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

class DeleteContentErrorReporter(
    val onError: ((ApiError, Int?) -> Unit)?,
    val flow: Flow<Any?>
) : Function2<ApiError, Int?, Unit> {
    override fun invoke(err: ApiError, scope: Int?) {
        // The log call runs only when onError is null, because invoking a handler returns a
        // non-null Unit.
        onError?.invoke(err, scope) ?: flow.logError("ApiError: $err")
    }

}
