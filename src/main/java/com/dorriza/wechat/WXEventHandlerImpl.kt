/*
 * Routes the callbacks that the WeChat SDK delivers to the app: requests coming from WeChat arrive
 * in onReq, and results of calls the app made arrive in onResp. onResp picks a listener by the
 * response's type code, so the auth, share, pay or mini program listener must be set before the
 * matching result comes back. onReq sends app-extend messages to a fixed in-app route, applying
 * the transform held by WeChat, and hands every other shown message to handleShowMessage.
 */
package com.dorriza.wechat

import android.util.Log
import com.dorriza.base.ktx.openRouteGlobal
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXLocationObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXMusicVideoObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEventHandlerImpl:IWXAPIEventHandler {
    /**
     * Each listener holds a single callback, so setting it again replaces the earlier one; while
     * it is null, the matching response is dropped.
     */
    var authListener:((SendAuth.Resp)->Unit)? = null
    var respListener:((BaseResp)->Unit)? = null;
    var shareListener:((SendMessageToWX.Resp)->Unit)? = null
    var launchMiniProgramListener:((String)->Unit)? = null//微信小程序跳转转调

    /**
     * 处理微信发出的向第三方应用请求app message
     */
    fun handleShowMessage(req: ShowMessageFromWX.Req?) {
        req?.run {
            val msg: WXMediaMessage = message ?: return
            val obj: WXMediaMessage.IMediaObject? = msg.mediaObject

            when (obj) {
                is WXMusicVideoObject -> {
                    //显示从微信启动传递过来的消息
                    val musicUrl: String? = obj.identification
                    val msg_text = msg.messageExt
                }
                is WXTextObject -> {}
                is WXMusicObject -> {}
                is WXFileObject -> {}
                is WXImageObject -> {}
                is WXLocationObject -> {}
                is WXWebpageObject -> {}
                else -> {}
            }

        }
        //TODO 微信第三方应用回调
    }

    fun setOnAuthListener(authListener: (SendAuth.Resp) -> Unit) {
        this.authListener = authListener
    }

    fun setOnShareListener(shareListener: (SendMessageToWX.Resp) -> Unit) {
        this.shareListener = shareListener
    }

    override fun onReq(req: BaseReq?) {
        req?.run {
            //微信第三方跳转到App 回调处理
            if(this.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX){
                // Only app-extend payloads are routed here, and the early return keeps them from
                // also reaching handleShowMessage.
                if(this is ShowMessageFromWX.Req){
                    if(message.mediaObject is WXAppExtendObject){
                        var ext = message.messageExt
                        WeChat.messageExtTransform?.let {
                            // When the transform returns null, the untransformed messageExt is
                            // passed on instead.
                            ext = it.invoke(ext)?:ext
                        }
                        openRouteGlobal("/project/transfer-page") {
                            withString("CONTINUITY",ext);
                        }
                        return
                    }
                }
                // This is reached for show-message requests whose media is not an app-extend
                // object; the safe cast passes null when the request is not a
                // ShowMessageFromWX.Req, and handleShowMessage ignores null.
                handleShowMessage(req as? ShowMessageFromWX.Req)
            }
        }
    }

    override fun onResp(resp: BaseResp?) {
        if (resp == null) return
        // A null response, or a type with no branch, is ignored. The casts below rely on the SDK
        // pairing each type code with its response class; a mismatch would throw
        // ClassCastException.
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                //用户信息授权
                authListener?.invoke(resp as SendAuth.Resp);
            }
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                //分享消息
                shareListener?.invoke(resp as SendMessageToWX.Resp);
            }
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                respListener?.invoke(resp)
            }
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                //微信跳转小程序
                resp as WXLaunchMiniProgram.Resp;
                // Only a successful launch forwards extMsg; a failure is only logged, so the
                // listener never hears about it.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    launchMiniProgramListener?.invoke(resp.extMsg);
                } else  {
                    Log.e("WxAuthErr","\"errorCode:" +resp.errCode +",errorStr:" + resp.errStr)
                }
            }
        }
    }
}
