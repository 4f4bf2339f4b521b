/*
 * The default IResult envelope. code starts at 0, and data starts as null through an unchecked
 * cast, even when T is non-null.
 */
package com.dorriza.base.model.api

/**
 * The common API response: {"code":0,"message":"...","data":...,"serverTime":...}.
 * code 0 is success; data is whatever the endpoint returns, and stays null when it sends none.
 */
open class Result<T> : IResult {

    override var code: Int = 0

    override var message: String? = null

    @Suppress("UNCHECKED_CAST")
    override var data: T = null as T

    override var serverTime: Long? = null
}
