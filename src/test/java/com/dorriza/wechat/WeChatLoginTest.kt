/*
 * Walks the WeChat app login. The test inits WeChat with an app id from meta-data and records the
 * OpenSDK requests. It sends the auth request, then feeds responses back through
 * WeChat.dispatchResp. The backend's wx_codes table maps the code to a profile and a key. A reply
 * whose state matches the request leads AuthHandler to fetch the profile on another thread, and
 * waitUntil waits for that while pumping the main looper.
 */
package com.dorriza.wechat

import androidx.appcompat.app.AppCompatActivity
import com.dorriza.base.network.startBackend
import com.dorriza.wechat.model.WxInfo
import com.dorriza.wechat.login.AuthHandler
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SdkTestApp::class, instrumentedPackages = ["com.tencent.mm.opensdk"])
class WeChatLoginTest {

    @Test
    fun appLoginSendsTheAuthRequestThenLoadsTheProfile() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val server = startBackend(activity.application)
        try {
            // No app secret on the device: the backend exchanges the code.
            setAppMetaData(activity.application, "wxAppId" to "wx0123456789abcdef")
            WeChat.init(activity.application)
            val sent = mutableListOf<Pair<BaseReq, Any?>>()
            // Recording is installed after init, since the helper wraps the api that init created.
            recordWeChatRequests(sent)
            server.store.table("wx_codes").add(mutableMapOf(
                "code" to "auth-code-1", "openid" to "o-1", "nickname" to "阿明", "sex" to 1, "province" to "广东",
                "city" to "广州", "country" to "中国", "headImgUrl" to "http://img/1.png", "unionId" to "u-1"
            ))

            val handler = WeChat.createAuthHandler(activity, activity, null) as AuthHandler
            handler.auth(null)
            // auth(null) must have sent exactly one request, which single() enforces.
            val req = sent.single().first as SendAuth.Req
            assertEquals("snsapi_userinfo", req.scope)

            // A reply carrying another request's state is ignored.
            WeChat.dispatchResp(SendAuth.Resp().apply { errCode = 0; code = "auth-code-1"; state = "other" })
            assertNull(handler.wxInfoLiveData.value)

            // Same code as before, but with the request's own state; only this reply starts the
            // backend exchange.
            WeChat.dispatchResp(SendAuth.Resp().apply { errCode = 0; code = "auth-code-1"; state = req.state })
            waitUntil { handler.wxInfoLiveData.value != null }
            val info: WxInfo = handler.wxInfoLiveData.value!!
            assertEquals("阿明", info.nickname)
            assertEquals("http://img/1.png", info.avatar)
            assertEquals("u-1", info.unionid)
            // The key the backend handed out stays with the profile.
            assertEquals(server.store.table("wx_codes").single()["key"], info.key)
        } finally {
            server.stop()
        }
    }
}
