/*
 * Contract for sending a WeChat share request, which ShareHandler implements.
 */
package com.dorriza.wechat.share

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

interface WxShareHandler {
    fun send(req: SendMessageToWX.Req)
}
