/*
 * Alipay strategy for PayControl: it claims alipay-scheme urls, opens them with an ACTION_VIEW
 * intent and reads the return address from an openapi gateway url.
 */
package com.dorriza.app.ui.web.pay

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import okhttp3.HttpUrl.Companion.toHttpUrl

class AliPay(private val context: Context) : PayStrategy {

    override fun launchPayApp(view: WebView, url: String): Boolean {
        //提交支付，唤起支付宝
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            // No installed app handles the url, so PayControl posts failure.
            false
        }
    }

    override fun canHandle(url: String): Boolean {
        return url.startsWith("alipays://") || url.startsWith("alipay")
    }

    override fun extractReturnUrl(url: String): String? {
        // return_url 存于 openapi 接口地址的 return_url 参数中
        if (url.startsWith("https://openapi.alipay.com")) {
            // Returns the decoded return_url value, or null when the parameter is absent.
            return url.toHttpUrl().queryParameter("return_url")
        }
        return null
    }

}
