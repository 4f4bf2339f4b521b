/*
 * Passes each API error and its optional page number to the given callback; when no callback was
 * supplied, the error is logged against the flow instead.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

class ContentDetailErrorReporter(private val function: ((ApiError, Int?) -> Unit)?, private val flow: Flow<*>) :
  (ApiError, Int?) -> Unit {

  private fun reportError(error: ApiError, page: Int?) {
    function?.invoke(error, page) ?: flow.logError("ApiError: $error")
  }

  override fun invoke(error: ApiError, page: Int?) {
    reportError(error, page)
  }
}
