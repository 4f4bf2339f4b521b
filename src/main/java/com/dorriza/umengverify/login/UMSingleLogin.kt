/*
 * Runs a token fetch through a UMVerifyHelper held in a soft reference and reports every result.
 * fetchLoginToken makes the helper if it is absent or collected, attaches a fresh token listener,
 * then requests the token. The listener parses the reply string into UMTokenRet with Gson and
 * routes its code through handleResultCode. It then passes the token and the helper's verifyId to
 * onTokenResult. All state lives in this object, so every caller shares one helper and one
 * callback.
 */
package com.dorriza.umengverify.login

import android.content.Context
import com.dorriza.base.utils.getAny
import com.dorriza.base.utils.getGson
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import java.lang.ref.SoftReference

object UMSingleLogin {

    /**友盟认证服务对象*/
    private var helperRef: SoftReference<UMVerifyHelper>? = null

    /**获取token后的结果回调
     * 两个值分别是本次token结果(token对象），友盟认证服务返回的verifyId
     * */
    var onTokenResult: ((Pair<UMTokenRet?, String>) -> Unit)? = null

    /**发起获取token前的回调*/
    private var onHelperReady: ((UMSingleLogin, UMVerifyHelper?) -> Unit)? = null

    private fun handleResultCode(
        tokenRet: UMTokenRet?
    ) {
        // A null tokenRet, and any code other than 600015 and 700000, does nothing here.
        when (tokenRet?.code) {
            "600024" -> {

            }

            "600015" -> {
                helperRef?.get()?.hideLoginLoading()
            }

            "700000" -> {
                // 关闭授权登录页面
                closeLoginPage()
            }

            "600001" -> {

            }


        }
    }

    private fun dispatchResult(login: UMSingleLogin, tokenRet: UMTokenRet?) {
        login.handleResultCode(tokenRet)
    }


    private fun closeLoginPage() {
        hideLoading()
        helperRef?.get()?.quitLoginPage()
    }

    private fun hideLoading() {
        helperRef?.get()?.hideLoginLoading()
    }

    private fun getHelperRef(): SoftReference<UMVerifyHelper>? {
        return helperRef
    }

    private fun getTokenResultCallback(): ((Pair<UMTokenRet?, String>) -> Unit)? {
        return onTokenResult
    }

    /**清除整个登录过程中注册的所有监听器*/
    fun clearHelperListeners() {
        // Each step re-reads the soft reference, so if the helper has been collected every call is
        // skipped without error.
        helperRef?.get()?.setAuthListener(null)
        helperRef?.get()?.setUIClickListener(null)
        helperRef?.get()?.removeAuthRegisterViewConfig()
        helperRef?.get()?.removeAuthRegisterXmlConfig()
        helperRef?.get()?.releasePreLoginResultListener()
        helperRef?.get()?.setAuthListener(null)
    }

    /**
     * 创建token回调监听器
     * @param context 上下文
     * */
    private fun createTokenListener(
        context: Context
    ): UMTokenResultListener {

        return object : UMTokenResultListener {
            override fun onTokenSuccess(s: String?) {
                val tokenRet = getGson().getAny<UMTokenRet>(s)
                dispatchResult(this@UMSingleLogin, tokenRet)
                val verifyId = getHelperRef()?.get()?.getVerifyId(context) ?: ""
                getTokenResultCallback()?.invoke(Pair(tokenRet, verifyId))
                // Listeners are cleared only for code 600000; any other success code leaves this
                // listener attached for later callbacks.
                if (tokenRet?.code == "600000") {
                    clearHelperListeners()
                }
            }

            override fun onTokenFailed(s: String?) {
                val tokenRet = getGson().getAny<UMTokenRet>(s)
                // The verifyId becomes an empty string when the helper is gone. On failure the
                // login page is quit after code handling and before the callback runs.
                val verifyId = getHelperRef()?.get()?.getVerifyId(context) ?: ""
                dispatchResult(this@UMSingleLogin, tokenRet)
                getHelperRef()?.get()?.quitLoginPage()
                getTokenResultCallback()?.invoke(Pair(tokenRet, verifyId))
            }
        }
    }

    /**
     * Makes the helper when the soft reference is unset or has been cleared; onHelperReady runs
     * first so it can act on the helper before the listener is attached.
     */
    fun fetchLoginToken(context: Context, timeout: Int = 5000) {
        // the verify service's helper, made on first use
        if (helperRef?.get() == null) {
            // A soft reference lets the helper be reclaimed under memory pressure; the next fetch
            // then builds a new one without the old listeners.
            helperRef = SoftReference(UMVerifyHelper())
        }
        onHelperReady?.invoke(this, helperRef?.get())
        helperRef?.get()?.apply {
            // Each fetch replaces the previous listener, and the new one captures this context for
            // verifyId lookups.
            setAuthListener(createTokenListener(context))
            //启动授权登录
            getLoginToken(context, timeout)
        }
    }
}
