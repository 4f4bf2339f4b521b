package com.dorriza.app.ui.web.pay

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import okhttp3.HttpUrl.Companion.toHttpUrl

class WeChatPay(private val context: Context) : PayStrategy {

    override fun launchPayApp(view: WebView, url: String): Boolean {
        //提交支付，唤起微信支付
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app handles the scheme, so PayControl posts failure and resets its states.
            return false
        }
        return true
    }

    override fun canHandle(url: String): Boolean {
        return url.startsWith("weixin://wap/pay")
    }

    override fun extractReturnUrl(url: String): String? {
        // 带有 prepay_id 时，redirect_url 为支付完成后的返回地址
        if (url.startsWith("https://wx.tenpay.com/")) {
            val httpUrl = url.toHttpUrl()
            val prepayId = httpUrl.queryParameter("prepay_id")
            // Only a url with a non-empty prepay_id yields a return address. redirect_url itself
            // may still be absent, which gives null.
            if (prepayId.isNullOrEmpty()) {
                return null
            } else {
                return httpUrl.queryParameter("redirect_url")
            }
        }
        return null
    }

}
