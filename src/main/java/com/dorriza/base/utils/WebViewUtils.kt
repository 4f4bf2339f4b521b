/*
 * Applies one shared set of WebView settings, with JavaScript, DOM storage and geolocation on and
 * network images blocked. It also tells web links apart from other strings by their scheme prefix.
 */
package com.dorriza.base.utils

import android.content.pm.ApplicationInfo
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView

object WebViewUtils {
    fun configureWebView(webView: WebView) {
        // Remote debugging of web contents is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(0 != (webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE));
        // 设置WebView属性
        val settings = webView.settings
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.defaultFontSize = 16
        //不显示缩放控件
        settings.setDisplayZoomControls(false)
        /**
         * 使页面适应屏幕
         */
        settings.useWideViewPort = true
        /**
         * 设置编码
         */
        settings.defaultTextEncodingName = "UTF-8"

        /**
         * 加载页面的布局
         */
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // 使用默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置是否开启DOM Storage功能，就是开启JS存储功能。默认是false，设置true后，H5页面才能存储数据成功。
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);

        // 设置开启地理定位功能
        settings.setGeolocationEnabled(true);

        // 禁止加载网络图片
        // 默认为false
        settings.blockNetworkImage = true
    }

    /**
     * 判断是否是网页链接
     */
    fun isWebUrl(url: String): Boolean {
        // This is a prefix test, so https and ftps also match, and an empty string returns false.
        return if (TextUtils.isEmpty(url)) {
            false
        } else url.startsWith("http") || url.startsWith("ftp")
    }
}
