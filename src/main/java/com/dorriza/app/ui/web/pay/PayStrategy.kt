/*
 * One payment app's rules: PayControl calls canHandle before launchPayApp, and extractReturnUrl
 * supplies the return page.
 */
package com.dorriza.app.ui.web.pay

import android.webkit.WebView

interface PayStrategy {

    /**
     * return true 代表接口拦截，不允许继续
     */
    fun launchPayApp(view: WebView, url: String): Boolean

    fun canHandle(url: String): Boolean

    /**
     * 从支付地址中取出支付完成后的返回地址，没有则返回 null
     */
    fun extractReturnUrl(url: String): String?
}
