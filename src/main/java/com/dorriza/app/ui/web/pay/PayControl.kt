/*
 * Tracks a web payment that leaves the WebView for a payment app and reports its progress through
 * status. handleUrlLoading hands a payment url to the first PayStrategy that claims it.
 * onAppPaused, onAppResumed and onPageLoaded then advance payState and returnState, and either
 * resuming the app or loading the expected return page completes the cycle.
 */
package com.dorriza.app.ui.web.pay

import android.text.TextUtils
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorriza.base.ktx.logError

class PayControl {

    val strategies = mutableListOf<PayStrategy>()

    fun addStrategy(payStrategy: PayStrategy) {
        strategies.add(payStrategy)
    }

    /**
     * payState and returnState use 0 for idle, 1 for app launched, 2 for paused after launch and
     * -1 for back. Once both reach -1 they are reset to 0.
     */
    private var payState = 0
    private var returnState = 0
    /**
     * Status values: 0 launched, -1 launch failed, 1 app paused, 3 returned, 2 page loaded while
     * both states are -1.
     */
    private val _status = MutableLiveData<Int>()
    val status: LiveData<Int> get() = _status

    private fun isIdle() = returnState == -1 && payState == -1

    private var expectedReturnUrl: String? = ""
    var defaultReferer: String? = ""

    fun isWeChatPayUrl(url: String): Boolean {
        return url.contains("wx.tenpay.com/cgi-bin/mmpayweb-bin")
    }

    private fun checkReturnUrl(url: String?): Boolean {
        if (TextUtils.isEmpty(expectedReturnUrl)) {
            // Reached only when returnState is 2 and neither an extracted return url nor
            // defaultReferer is set.
            throw RuntimeException("需要给定referer,用于检查是否是支付之后的重定向页面")
        }
        val result = !TextUtils.isEmpty(url) && (expectedReturnUrl?.let { url?.contains(it) } ?: false)
        // One check consumes the expected url, so the next page load falls back to defaultReferer.
        expectedReturnUrl = ""
        return result
    }

    fun onPageLoaded(view: WebView?) {
        if (expectedReturnUrl.isNullOrEmpty()) {
            expectedReturnUrl = defaultReferer
        }

        // Example: after a launch and a pause both states are 2. If the loaded url contains the
        // expected url, returnState becomes -1 and status becomes 3, while payState stays 2 until
        // onAppResumed.
        if (returnState == 2 && checkReturnUrl(view?.url)) {
            returnState = -1
            _status.value = 3
        }

        if (isIdle()) {
            payState = 0
            returnState = 0
            _status.value = 2
        }
    }

    fun onAppPaused() {
        if (returnState == 1) {
            returnState = 2
        }
        if (payState == 1) {
            payState = 2
        }
        // Status 1 is posted on every pause, even when no payment is in progress.
        _status.value = 1
    }

    fun onAppResumed() {
        if (payState == 2) {
            payState = -1
        }
        if (returnState == 2) {
            returnState = -1
        }
        // After a launch and a pause both states are now -1, so both reset to 0 and status 3 is
        // posted.
        if (isIdle()) {
            payState = 0
            returnState = 0
            _status.value = 3
        }
    }

    fun handleUrlLoading(view: WebView, url: String): Boolean {
        strategies.forEach {
            if (it.canHandle(url)) {
                val result = it.launchPayApp(view, url)
                if (result) {
                    payState = 1
                    returnState = 1
                    _status.value = 0
                } else {
                    _status.value = -1
                    reset()
                }
                // Only the first strategy that claims the url is tried.
                return result
            }
        }
        return false
    }

    fun loadWithReferer(view: WebView, url: String) {
        val extraHeaders: MutableMap<String, String> = HashMap(1)

        val referer = defaultReferer
        if (referer != null) {
            extraHeaders["Referer"] = referer
        } else {
            logError(this, "wxPayErr ==> referer is null")
        }
        // When defaultReferer is null, the url still loads, with no Referer header.
        view.loadUrl(url, extraHeaders)
    }

    fun updateReturnUrl(url: String) {
        strategies.forEach {
            val returnUrl = it.extractReturnUrl(url)
            if (!returnUrl.isNullOrEmpty()) {
                // Every strategy is asked, and a later non-empty result overwrites an earlier one.
                // A url that no strategy recognises leaves the expected url unchanged.
                expectedReturnUrl = returnUrl
            }
        }
    }

    private fun reset() {
        payState = 0
        returnState = 0
    }

}
