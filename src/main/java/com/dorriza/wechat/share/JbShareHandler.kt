/*
 * Turns a generic share request into a WeChat send. bindActivity keeps the activity and creates
 * the WxShareHandler, whose results become ShareResult with the code as a string. share maps the
 * platform to a scene, has ShareContent build the message, then hands it to that handler, so
 * bindActivity must run first.
 */
package com.dorriza.wechat.share

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dorriza.base.ktx.getString2
import com.dorriza.base.model.share.SharePlatform
import com.dorriza.base.model.share.ShareResult
import com.dorriza.base.model.share.ShareType
import com.dorriza.base.model.share.Wechat
import com.dorriza.base.model.share.WechatCircle
import com.dorriza.base.model.share.WechatFavorite
import com.dorriza.base.power.share.ShareHandler
import com.dorriza.base.utils.showShortToast
import com.dorriza.wechat.R
import com.dorriza.wechat.WeChat
import com.dorriza.wechat.model.WxShareResult
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import java.lang.ref.SoftReference

class JbShareHandler(
    private val context: Context

) : ShareHandler {
    /**
     * Soft reference, so the activity can still be reclaimed; it is null before bindActivity and
     * goes to ShareContent as is.
     */
    private var activityRef: SoftReference<FragmentActivity>? = null
    private var wxHandler: WxShareHandler? = null
    /**
     * Overwritten by every share call, even one that then stops at the scene check.
     */
    private var callback: ((ShareResult) -> Unit)? = null
    override fun getHandlerName(): String {
        return "wechat"
    }

    override fun share(platform: SharePlatform, shareType: ShareType, callback: ((ShareResult) -> Unit)?) {
        this.callback = callback
        // Wechat maps to a chat session, WechatFavorite to favorites, WechatCircle to the
        // timeline; any other platform gives null.
        val scene = when (platform) {
            Wechat -> {
                SendMessageToWX.Req.WXSceneSession
            }
            WechatFavorite -> {
                SendMessageToWX.Req.WXSceneFavorite
            }
            WechatCircle -> {
                SendMessageToWX.Req.WXSceneTimeline
            }
            else -> {
                null
            }
        }
        // An unsupported platform only shows a toast; the callback is never invoked.
        scene ?: let {
            context.showShortToast(context.getString2(R.string.scene_empty))
            return
        }
        ShareContent.makeShareType(context, scene, shareType, activityRef) {
            // Null content also ends with just a toast, with no ShareResult sent.
            if (it == null) {
                context.showShortToast(context.getString2(R.string.content_empty))
            } else {
                // If bindActivity has not run yet, wxHandler is null and the content is silently dropped.
                wxHandler?.send(it)
            }
        }
    }

    /**
     * Each call replaces the handler and the activity reference.
     */
    override fun bindActivity(activity: FragmentActivity) {
        this.activityRef = SoftReference(activity)
        // The result is passed to whatever callback the latest share call stored, so overlapping
        // shares report to the newer caller.
        wxHandler = WeChat.createShareHandler { it: WxShareResult ->
            callback?.invoke(
                ShareResult(
                    it.code.toString(),
                    it.msg
                )
            )
        };
    }
}
