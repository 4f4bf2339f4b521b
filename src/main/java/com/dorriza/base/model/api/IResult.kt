/*
 * Common API result envelope: mutable code and message, plus read-only payload and server time.
 */
package com.dorriza.base.model.api

interface IResult {

    var code: Int
    var message: String?
    val data: Any?
    val serverTime: Long?
}
