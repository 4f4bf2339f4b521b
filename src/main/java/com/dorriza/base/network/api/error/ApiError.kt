/*
 * Pairs an error message with an ErrorCode; the secondary constructor turns a raw integer into one
 * via fromCode, passing the message as the remark.
 */
package com.dorriza.base.network.api.error

data class ApiError(val message: String, val error: ErrorCode, val duration: Int = 0) {

    val errorValue: Int
        get() = error.value

    /**
     * API返回的错误说明
     */
    constructor(message: String, code: Int) : this(
        message,
        code.fromCode(message)
    )
}
