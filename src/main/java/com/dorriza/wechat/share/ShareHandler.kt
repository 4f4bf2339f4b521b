/*
 * Sends a prepared request through WeChat.api and relays WeChat's reply to one callback as a
 * WxShareResult. setup must run first to store the event handler and callback. send then sends the
 * request and registers the share listener on that handler.
 */
package com.dorriza.wechat.share

import com.dorriza.wechat.WXEventHandlerImpl
import com.dorriza.wechat.WeChat
import com.dorriza.wechat.model.ShareCancel
import com.dorriza.wechat.model.ShareFail
import com.dorriza.wechat.model.ShareSuccess
import com.dorriza.wechat.model.WxShareResult
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class ShareHandler : WxShareHandler {


    private var eventHandler: WXEventHandlerImpl? = null

    private var resultCallback: ((WxShareResult) -> Unit)? = null

    /**
     * The listener is registered after sendReq, using whatever handler and callback setup last
     * stored; with no handler, the reply is never reported.
     */
    override fun send(req: SendMessageToWX.Req) {
        WeChat.api?.sendReq(req)
        bindEventHandler()
    }

    fun setup(eventHandler: WXEventHandlerImpl?, result: (WxShareResult) -> Unit) {
        this.eventHandler = eventHandler
        this.resultCallback = result
    }
    /**
     * Error code -2 becomes ShareCancel, 0 becomes ShareSuccess, and every other code becomes
     * ShareFail.
     */
    fun bindEventHandler() {
        eventHandler?.setOnShareListener { resp: SendMessageToWX.Resp ->
            when (resp.errCode) {
                -2 -> {
                    resultCallback?.invoke(ShareCancel)
                }
                0 -> {
                    resultCallback?.invoke(ShareSuccess)
                }
                else -> {
                    // The response's code and errStr are written onto ShareFail before it is
                    // passed on.
                    resultCallback?.invoke(ShareFail.apply {
                        this.errCode = resp.errCode
                        this.msg = resp.errStr
                    })
                }
            }

        }
    }
}
