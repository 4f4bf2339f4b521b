// Stand-in for Umeng one-click verify (com.umeng.umverify.*), a carrier sign-in service that needs
// a SIM and the carrier's servers: getLoginToken answers the set listener with the JSON result
// the SDK would give (nextResult, a token success by default).
package com.umeng.umverify

import android.content.Context
import com.umeng.umverify.listener.UMTokenResultListener

class UMVerifyHelper(private val verifyId: String = "stand-in-verify-id") {
    private var authListener: UMTokenResultListener? = null
    var loginPageShown = false
        private set
    var loadingShown = false
        private set

    /** JSON answered by the next getLoginToken; a code other than "600000" is a failure. */
    var nextResult: String = """{"code":"600000","token":"stand-in-token","msg":"success"}"""

    fun setAuthListener(listener: UMTokenResultListener?) {
        authListener = listener
    }

    fun setUIClickListener(listener: Any?) {}
    fun removeAuthRegisterViewConfig() {}
    fun removeAuthRegisterXmlConfig() {}
    fun releasePreLoginResultListener() {}
    fun getVerifyId(context: Context): String = verifyId

    fun hideLoginLoading() {
        loadingShown = false
    }

    fun quitLoginPage() {
        loginPageShown = false
    }

    /**
     * Ignores timeout and answers before returning, with no screen shown, whereas Umeng's helper
     * opens its login page and answers asynchronously.
     */
    fun getLoginToken(context: Context, timeout: Int) {
        loginPageShown = true
        val result = nextResult
        if (result.contains("\"600000\"")) authListener?.onTokenSuccess(result) else authListener?.onTokenFailed(result)
    }
}
