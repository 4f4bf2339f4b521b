/*
 * Relays OpenSDK callbacks through this Activity. On creation and on every new intent, it passes
 * the intent to the shared API's handleIntent with itself as the handler. Each request or response
 * is then forwarded to the WeChat singleton, and the activity finishes. The class is open so an
 * entry activity can extend it.
 */
package com.dorriza.wechat.enter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorriza.wechat.WeChat
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

open class WXBaseEnterActivity : Activity(), IWXAPIEventHandler {

    fun handleIntent(intent: Intent?) {
        // With a null API nothing is handled, so onReq and onResp never run and the activity does
        // not finish itself.
        WeChat.instance.api?.handleIntent(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onReq(req: BaseReq?) {
        WeChat.instance.dispatchReq(req)
        // Finishing right after dispatch keeps the activity as a pass-through that leaves no
        // screen behind.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        WeChat.instance.dispatchResp(resp)
        finish()
    }
}
