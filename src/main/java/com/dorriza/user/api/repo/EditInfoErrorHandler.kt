/*
 * Sends an API error and its optional code to the given callback; with no callback, it hands an
 * "ApiError: ..." message to the flow's logError instead.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

class EditInfoErrorHandler(val callback: ((ApiError, Int?) -> Unit)?, val flow: Flow<*>): (ApiError, Int?) -> Unit {

    override fun invoke(error: ApiError, code: Int?) {
        if (callback == null) {
            flow.logError("ApiError: $error")
        } else {
            callback.invoke(error, code)
        }
    }
}
