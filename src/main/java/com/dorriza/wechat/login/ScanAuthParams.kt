/*
 * Produces the nonce, timestamp and signature for the QR scan auth call. The signature is the
 * sha1Hex of a query-style string of appid, noncestr, sdk_ticket and timestamp, with keys in
 * alphabetical order.
 */
package com.dorriza.wechat.login

import com.dorriza.base.utils.sha1Hex
import com.dorriza.wechat.WeChat
import java.util.UUID

object ScanAuthParams {
    fun sign(ticket: String?, nonce: String, timestamp: String): String {
        // A null ticket is concatenated as the text null.
        return ("appid=" + WeChat.instance.currentAppId + "&noncestr=" + nonce + "&sdk_ticket=" + ticket + "&timestamp=" + timestamp).sha1Hex()
    }

    fun randomNonce(): String {
        return UUID.randomUUID().toString()
    }

    fun timestamp(): String {
        // Whole seconds: 1700000000123 ms becomes 1700000000.
        val timeStamp = System.currentTimeMillis() / 1000
        return timeStamp.toString()
    }
}
