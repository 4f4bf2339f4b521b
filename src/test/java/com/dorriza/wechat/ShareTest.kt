package com.dorriza.wechat

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dorriza.base.Config
import com.dorriza.base.model.share.QQ
import com.dorriza.base.model.share.ShareResult
import com.dorriza.base.model.share.ShareText
import com.dorriza.base.model.share.ShareType
import com.dorriza.base.model.share.Wechat
import com.dorriza.base.power.share.ShareApi
import com.dorriza.umengshare.UmengShareHandler
import com.dorriza.wechat.share.JbShareHandler
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

// The OpenSDK's classes carry no stack map frames; instrumenting them has Robolectric compute the frames the JVM verifier needs.
@RunWith(RobolectricTestRunner::class)
@RoboConfig(instrumentedPackages = ["com.tencent.mm.opensdk"])
class ShareTest {

    @Test
    fun sharesToWeChatAndThroughUmeng() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        setAppMetaData(activity.application, "wxAppId" to "wx0123456789abcdef")
        WeChat.init(activity.application)
        val sent = mutableListOf<Pair<BaseReq, Any?>>()
        recordWeChatRequests(sent)
        Config.initShare("umeng", arrayOf(JbShareHandler(activity.application), UmengShareHandler(activity.application))) { it as ShareType }
        ShareAction.shared.clear()

        val results = mutableListOf<ShareResult>()
        val api = ShareApi()
        api.setActivity(activity)

        // WeChat goes through the OpenSDK; with WeChat absent the SDK refuses the request and no result comes back.
        api.setPlatform(Wechat)
        api.share(ShareText("招工信息")) { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val (req, answer) = sent.single()
        req as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("招工信息", (req.message.mediaObject as WXTextObject).text)
        assertEquals(false, answer)
        assertTrue(results.isEmpty())

        // QQ has no handler of its own, so the Umeng channel takes it.
        api.setPlatform(QQ)
        api.share(ShareText("招工信息")) { results.add(it) }
        val action = ShareAction.shared.single()
        assertEquals(SHARE_MEDIA.QQ, action.platform)
        assertEquals("招工信息", action.text)
        assertEquals(listOf("0", "1"), results.map { it.code })
    }
}
