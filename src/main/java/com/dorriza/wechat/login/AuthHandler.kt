/*
 * Runs two authorization flows: an in-app SendAuth request and a QR scan through DiffDevOAuth.
 * auth first binds listeners, then either sends the request or fetches a scan token and ticket to
 * start QR auth. Replies come back through the event handler's auth listener or the OAuthListener;
 * both store the code and report through authCallback. When no authCallback is set, an in-app
 * success continues to login, which publishes user info into wxInfoLiveData. setCallbacks must run
 * before auth, because binding reads eventHandler at that moment.
 */
package com.dorriza.wechat.login

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorriza.base.BaseApp
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.utils.gson
import com.dorriza.wechat.WXEventHandlerImpl
import com.dorriza.wechat.WeChat
import com.dorriza.wechat.api.AuthWxRepo
import com.dorriza.wechat.api.WXRepo
import com.dorriza.wechat.model.AuthResult
import com.dorriza.wechat.model.WxInfo
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
import com.tencent.mm.opensdk.diffdev.OAuthErrCode
import com.tencent.mm.opensdk.diffdev.OAuthListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.lang.ref.SoftReference
import java.util.UUID

class AuthHandler(lifecycleOwner: LifecycleOwner, context: Context) :  WxAuthHandler {
    private val oauth: IDiffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth()
    /**
     * Once this reference is cleared, every ownerRef.get()?. step is skipped and no result is
     * published.
     */
    private val ownerRef = SoftReference<LifecycleOwner>(lifecycleOwner)
    /**
     * Both repos cast the application context to BaseApp; any other Application type throws
     * ClassCastException here.
     */
    private val wxRepo: WXRepo = WXRepo(context.applicationContext as BaseApp)
    private val authWxRepo = AuthWxRepo(context.applicationContext as BaseApp)
    /**
     * Holds the last code from either flow. An OAuth success with a null code stores an empty
     * string.
     */
    private var code: String = ""
    /**
     * The pending request's state, cleared after a match, so a second reply with the same state is
     * rejected.
     */
    private var authState: String? = null
    /**
     * A missing or empty wxAppSecret makes login use AuthWxRepo instead of the direct token
     * exchange.
     */
    private val appSecret= context.getAppMetaData().getString("wxAppSecret")
    /**
     * Set only for the scan flow. It first receives QR image bytes, then an empty array once the
     * code is scanned.
     */
    private var qrCodeCallback: ((ByteArray?) -> Unit)? = null

    private var authCallback: ((AuthResult) -> Unit)? = null

    private var eventHandler: WXEventHandlerImpl? = null

    /**
     * A null value means the direct token exchange lacked access_token or openid.
     */
    val wxInfoLiveData=MutableLiveData<WxInfo>()

    override fun auth(callback: ((ByteArray?) -> Unit)?) {
        bindingEventImpl()
        // A null callback selects the in-app request; a non-null one selects the QR scan flow.
        if (callback == null) {
            sendAuthRequest()
        } else {
            scanAuthPre()
            this.qrCodeCallback = callback
        }
    }

    private fun sendAuthRequest() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // A UUID without its four dashes is 32 hex characters, appended to the fixed prefix. The
        // state is stored before sending so the listener can match the reply.
        val state = "dorriza_wx_" + UUID.randomUUID().toString().replace("-", "")
        authState = state
        req.state = state
        WeChat.instance.api?.sendReq(req)
    }

    /**
     * Exchanges the code for a token, then the token and openid for user info, inside the owner's
     * lifecycle scope. Any errcode stops the chain after checkErr has reported it.
     */
    private fun authSuccess(authCode: String) {
        ownerRef.get()?.lifecycleScope?.launchWhenCreated {
            val res = wxRepo.getAccessToken(authCode)
            if (checkErr(res))return@launchWhenCreated
            val data: Map<String, String> = gson().fromJson(res, object : TypeToken<Map<String, String>>() {}.type)
            val accessToken = data["access_token"]
            val openId = data["openid"]
            if (accessToken.isNullOrEmpty() || openId.isNullOrEmpty()) {
                // Only null is posted and a log written; authCallback is not invoked for this
                // case.
                wxInfoLiveData.value=null
                Log.e("WxAuthErr", "get accessToken fail ")
                return@launchWhenCreated
            }
            val userInfo = wxRepo.getUserInfo(accessToken, openId)
            if(!checkErr(userInfo)){
                val wxInfo: WxInfo = gson().fromJson(userInfo, WxInfo::class.java)
                wxInfoLiveData.value=wxInfo
            }

        }
    }

    /**
     * Copies the data of each observed resource into wxInfoLiveData. Nothing runs if the owner is
     * gone.
     */
    private fun  authWxWithBusiness(code: String) {
        ownerRef.get()?.also { lifecycleOwner: LifecycleOwner ->
            authWxRepo.getWxInfoLiveData(code).observeResource(lifecycleOwner) {
                wxInfoLiveData.value= data
            }
        }
    }

    /**
     * authCallback is read whenever an event fires, so replacing it applies at once. eventHandler
     * is only used at the next auth call.
     */
    fun setCallbacks(
        eventHandler: WXEventHandlerImpl?,
        authCallback: ((AuthResult) -> Unit)?
    ){
        this.authCallback = authCallback
        this.eventHandler = eventHandler
    }

    private fun bindingEventImpl() {
        eventHandler?.apply {
            // Without an eventHandler, in-app replies are not handled by this class.
            setOnAuthListener { baseResp: SendAuth.Resp ->
                val expectedState = authState
                // Example: a late reply arriving after authState was cleared is dropped before
                // code is touched.
                if (expectedState == null || baseResp.state != expectedState) {
                    Log.e("WxAuthErr", "auth state mismatch")
                    return@setOnAuthListener
                }
                authState = null
                if (baseResp.errCode == 0) { //用户同意
                    code = baseResp.code
                    // With no authCallback the handler completes login itself. Otherwise the
                    // caller gets the code and decides what to do.
                    if(authCallback==null){
                       login()
                    }
                    authCallback?.invoke(AuthResult(baseResp.errCode, baseResp.errStr, code))
                } else {
                    authCallback?.invoke(AuthResult(baseResp.errCode, baseResp.errStr, null))
                    Log.e("WxAuthErr", "errorCode:" + baseResp.errCode + ",errorStr:" + baseResp.errStr)
                }
            }
        }
        // Removing all listeners first keeps repeated auth calls from stacking listeners that
        // would each fire.
        oauth.removeAllListeners()
        oauth.addListener(object : OAuthListener {
            override fun onAuthFinish(errCode: OAuthErrCode?, authCode: String?) {
                if (errCode == OAuthErrCode.WechatAuth_Err_OK) {
                    code = authCode ?: ""
                    authCallback?.invoke(AuthResult(errCode.code, errCode.name, code))
                } else {
                    // A null errCode is reported as -1 with the text error.
                    authCallback?.invoke(AuthResult(errCode?.code ?: -1, errCode?.toString() ?: "error", null))
                }
            }

            override fun onAuthGotQrcode(s: String?, bytes: ByteArray?) {
                qrCodeCallback?.invoke(bytes)
            }

            override fun onQrcodeScanned() {
                // The empty array marks the scan event, apart from the image bytes sent earlier.
                qrCodeCallback?.invoke(ByteArray(0))
            }
        })
    }

    /**
     * Any JSON object containing an errcode key counts as an error, whatever its value. For
     * example, {"errcode":1,"errmsg":"x"} logs and reports AuthResult(1, "x", null) and returns
     * true so the caller stops.
     */
    private fun checkErr(res:String):Boolean{

        val data: JsonObject = gson().fromJson(res, JsonObject::class.java)
        val findErrCode =  data.has("errcode")
        if(findErrCode){
            Log.e("WxAuthErr", "errorCode:" + data.get("errcode") + ",errorStr:" + data.get("errmsg"))
            authCallback?.invoke(AuthResult(data.get("errcode")?.asInt ?: -1, data.get("errmsg")?.asString ?: "error", null))
        }
        return findErrCode
    }

    /**
     * The presence of a configured app secret decides the path; both paths read the stored code.
     */
    private fun login(){
        if(appSecret.isNullOrEmpty()){
            authWxWithBusiness(code)
        }else{
            authSuccess(code)
        }
    }

    private fun scanAuthPre() {
        ownerRef.get()?.lifecycleScope?.launchWhenCreated {
            // A RuntimeException from the token call is reported as AuthResult(-1, message, null)
            // and ends the flow.
            val res = try {
                wxRepo.getScanToken()
            } catch (e: RuntimeException) {
                Log.e("WxAuthErr", "get scan token fail: " + e.message)
                authCallback?.invoke(AuthResult(-1, e.message ?: "error", null))
                return@launchWhenCreated
            }
            if(checkErr(res)) return@launchWhenCreated
            val data: Map<String, String> = gson().fromJson(res, object : TypeToken<Map<String?, String?>?>() {}.type)
            val accessToken: String = data["access_token"] ?: ""
            // A missing or empty token is only logged; authCallback is not called.
            if (accessToken.isEmpty()) {
                Log.e("WxAuthErr", "get scan accessToken fail ")
                return@launchWhenCreated
            }
            val ticketResponse = wxRepo.getTicket(accessToken)
            val ticket = gson().fromJson<Map<String, String>>(ticketResponse, object : TypeToken<Map<String, String>>() {}.type)
            // The ticket is checked by value rather than with checkErr, which would treat errcode
            // 0 as a failure. A missing or non-numeric errcode counts as -1.
            val errorCode = ticket["errcode"]?.toIntOrNull() ?: -1
            if (errorCode == 0) {
                val ticketStr = ticket["ticket"]
                if (ticketStr.isNullOrEmpty()) {
                    Log.e("WxAuthErr", "get ticket fail ")
                }
                // the signature has to cover the same nonce and timestamp that are sent
                val nonce = ScanAuthParams.randomNonce()
                val timestamp = ScanAuthParams.timestamp()
                // The QR image and the final code arrive later through the OAuthListener
                // registered in bindingEventImpl.
                oauth.auth(
                    WeChat.instance.currentAppId,
                    "snsapi_userinfo",
                    nonce,
                    timestamp,
                    ScanAuthParams.sign(ticketStr, nonce, timestamp),
                    null
                )
            } else {
                // If errcode is missing rather than nonzero, checkErr finds no key and nothing is
                // reported.
                checkErr(ticketResponse)
            }


        }
    }

}
