/*
 * Single method to start authorization; the optional callback receives QR code bytes.
 */
package com.dorriza.wechat.login

interface WxAuthHandler {
    fun auth(qrCodeCallback: ((ByteArray?) -> Unit)? = null)
}
