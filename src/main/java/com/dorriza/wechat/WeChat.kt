/*
 * Process-wide holder of the SDK client and one shared event handler. init must run first: it
 * creates the handler, reads the app id from manifest meta-data and registers it with WeChat.
 * Until then, dispatchReq and dispatchResp do nothing and the handler factories receive a null
 * event handler. Callers forward SDK callbacks through the dispatch methods to that handler, which
 * invokes whatever listeners have been set on it.
 */
package com.dorriza.wechat

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.wechat.login.AuthHandler
import com.dorriza.wechat.login.WxAuthHandler
import com.dorriza.wechat.model.AuthResult
import com.dorriza.wechat.model.WxShareResult
import com.dorriza.wechat.share.ShareHandler
import com.dorriza.wechat.share.WxShareHandler
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChat {
    val instance: WeChat get() = this
    var api:IWXAPI?  = null
        private set
    private var eventHandler: WXEventHandlerImpl? = null
    private var appId: String? = null
    /**
     * This starts as null because appId is still null when the object is initialised; only init
     * assigns it.
     */
    var currentAppId:String? = appId
        private set


    /**
     * WXEventHandlerImpl.onReq reads this on every app-extend message, and only the latest
     * registration is kept.
     */
    var messageExtTransform:((String)-> String?)? = null
        private set

    /**
     * 请求登录授权
     */
    fun createAuthHandlerForFragment(fragment: Fragment, authResult:((AuthResult)->Unit)):WxAuthHandler{
        return createAuthHandler(fragment,fragment.requireContext(),authResult);
    }

    fun createAuthHandler(lifecycleOwner: LifecycleOwner, context: Context,authResult:((AuthResult)->Unit)?):WxAuthHandler{
        return with(AuthHandler(lifecycleOwner,context)) {
            setCallbacks(eventHandler,authResult)
            this
        }
    }

    /**
     * 分发微信请求回调
     */
    fun dispatchReq(req:BaseReq?){
        eventHandler?.onReq(req);
    }

    /**
     * 使用sdk 原生回调
     */
    fun dispatchResp(resp: BaseResp?){
        eventHandler?.onResp(resp);
    }

    /**
     * 初始化
     */
    fun init(applicationContext: Context){
        // The handler is created once and kept across repeated init calls, so listeners already
        // set on it survive; the IWXAPI client is recreated on each call.
        if(null == eventHandler){
            eventHandler = WXEventHandlerImpl();
        }
        appId = applicationContext.getAppMetaData().getString("wxAppId")
        applicationContext.getAppMetaData().getString("wxMiniId")
        // A missing or empty wxAppId throws before any client is built.
        if(appId.isNullOrEmpty()){
            throw RuntimeException("请在AndroidManifest.xml中配置metaData，key为wxAppId")
        }else{
            currentAppId = appId;
            //通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(applicationContext, currentAppId,true)
            //将应用的appId注册到微信
            api?.registerApp(currentAppId)
        }
    }

    /**
     * 设置 messageExt 的转换
     */
    fun registerMessageExtTransform(body: (String) -> String?) {
        messageExtTransform = body
    }

    /**
     * 请求分享
     */
    fun createShareHandler(shareResult:((WxShareResult)-> Unit)):WxShareHandler{
        return with(ShareHandler()){
            this.setup(eventHandler,shareResult)
            this
        };
    }
}
