/*
 * Callback interface that receives an openid, a result string and an error code.
 */
package com.dorriza.base.power.wx

interface WxHandler {

    fun onResponse(openid: String, result: String, errCode: Int)
}
