/*
 * Created for each bridge call; it holds the WebView reference and the names of the module and
 * method that were called.
 */
package com.dorriza.app.ui.web.bridge

import android.webkit.WebView
import java.lang.ref.SoftReference

class JbBridgeCallBackImpl(
    private val webView: SoftReference<WebView>?,
    private val moduleName:String,
    private val method:String
): JbBridgeCallBack {
}
