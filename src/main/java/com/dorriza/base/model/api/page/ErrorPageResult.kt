/*
 * A PageResultImpl whose code is set to the value of ErrorCode.fail as soon as it is built.
 */
package com.dorriza.base.model.api.page

import com.dorriza.base.network.api.error.ErrorCode

/**
 * The page a failed page request ends in: no items, the error's code and message.
 */
class ErrorPageResult<T> : PageResultImpl<T>() {
    init {
        code = ErrorCode.fail.value
    }
}
