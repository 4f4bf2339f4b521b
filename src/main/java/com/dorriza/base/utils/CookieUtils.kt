/*
 * Copies the current session value into the WebView CookieManager for every URL in
 * BaseApp.cookieKey and flushes it to storage. It then reports whether a cookie is readable
 * afterwards.
 */
package com.dorriza.base.utils

import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import com.dorriza.base.BaseApp
import com.dorriza.base.network.repo.getSessionRepository

fun Context.syncSessionCookies(): Boolean {
    val session = getSessionRepository().sessionValue();
    val cookieManager = CookieManager.getInstance()
    var ret: String = ""
    if (applicationContext is BaseApp) {
        val app = applicationContext as BaseApp
        val urls = app.cookieKey ?: return false
        urls.forEach { url ->
            run {
                ret = url
                cookieManager.setCookie(ret, session)
            }
        }
        cookieManager.flush()
    }
    // ret holds only the last URL written, so only that URL is checked.
    return !TextUtils.isEmpty(cookieManager?.getCookie(ret))
}
