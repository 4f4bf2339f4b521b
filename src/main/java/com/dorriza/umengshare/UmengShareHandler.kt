/*
 * Implements ShareHandler on top of Umeng. bindActivity has to run first, because it creates the
 * ShareAction that share relies on. On the activity's destruction it releases UMShareAPI and
 * clears that action. share maps the platform to SHARE_MEDIA and attaches content through
 * ShareContent. It shows a toast and returns if either step fails; otherwise it stores the
 * callback and starts the share through UmengShareCallBack.
 */
package com.dorriza.umengshare

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.observeLifecycle
import com.dorriza.base.model.share.AliPay
import com.dorriza.base.model.share.QQ
import com.dorriza.base.model.share.QZone
import com.dorriza.base.model.share.SharePlatform
import com.dorriza.base.model.share.ShareResult
import com.dorriza.base.model.share.ShareType
import com.dorriza.base.model.share.Sina
import com.dorriza.base.model.share.Wechat
import com.dorriza.base.model.share.WechatCircle
import com.dorriza.base.model.share.WechatFavorite
import com.dorriza.base.model.share.WechatWork
import com.dorriza.base.power.share.ShareHandler
import com.dorriza.base.utils.showShortToast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class UmengShareHandler(val context: Context) :ShareHandler {

    /**
     * Null until bindActivity runs and reset to null on ON_DESTROY. While it is null,
     * applyShareContent returns false, so share shows the no-content toast.
     */
    var shareAction:ShareAction?=null
    var callback: ((ShareResult) -> Unit)? = null


    override fun getHandlerName(): String {
       return "umeng"
    }


    override fun share(
        platform: SharePlatform,
        shareType: ShareType,
        callback: ((ShareResult) -> Unit)?
    ) {
        // Any SharePlatform not listed here maps to null, which share rejects with the no-platform
        // toast.
        val share = when (platform) {
            Wechat -> SHARE_MEDIA.WEIXIN
            WechatCircle -> SHARE_MEDIA.WEIXIN_CIRCLE
            WechatFavorite -> SHARE_MEDIA.WEIXIN_FAVORITE
            QQ -> SHARE_MEDIA.QQ
            QZone -> SHARE_MEDIA.QZONE
            AliPay -> SHARE_MEDIA.ALIPAY
            Sina -> SHARE_MEDIA.SINA
            WechatWork -> SHARE_MEDIA.WXWORK
            else -> null
        }
        // Runs before the platform check, so media is attached to shareAction even when share then
        // stops on an unsupported platform.
        val contentRest = ShareContent.applyShareContent(context,shareAction,shareType);

        if (share == null) {
            context.showShortToast(context.getString2(R.string.umeng_share_no_platform))
            return
        }
        if (!contentRest) {
            context.showShortToast(context.getString2(R.string.umeng_share_no_content))
            return
        }
        // The callback is stored only when the share goes ahead. On the early returns above, the
        // new callback is never invoked.
        this.callback=callback
        // If shareAction is null here, the chain of safe calls does nothing and no callback fires.
        shareAction?.setPlatform(share)?.setCallback(UmengShareCallBack(this.callback))?.share()

    }

    override fun bindActivity(activity: FragmentActivity) {
        shareAction = ShareAction(activity)

        // On ON_DESTROY it releases UMShareAPI for the handler's context and drops the action. A
        // later share without calling bindActivity again reports no content.
        activity.lifecycle.observeLifecycle{ event->
            if(event== Lifecycle.Event.ON_DESTROY){
                UMShareAPI.get(context).release()
                shareAction=null
            }
        }
    }
}
