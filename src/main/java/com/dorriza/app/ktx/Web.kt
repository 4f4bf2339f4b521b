/*
 * Bridges a WebView page with native code by feeding a file-chooser result back to the page and by
 * calling a page JavaScript function with arguments.
 */
package com.dorriza.app.ktx

import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import com.dorriza.app.ui.web.BaseWeb
import com.dorriza.app.ui.web.BaseWebChromeClient
import com.dorriza.app.ui.web.BaseWebModel

/**
 * 处理文件选择返回的[ActivityResult]
 */
fun BaseWeb.handleActivityResult(
    it: ActivityResult,
    viewModel: BaseWebModel,
    webChromeClient: BaseWebChromeClient
) {
    val intent = it.data
    viewModel.progress = 0
    intent?.let { startChooser(it) }
    // Called with null data too, so the chromeclient still receives the result code.
    webChromeClient.onFileChooserResult(it.resultCode, intent)
}

/**
 * 在页面中执行JS方法
 */
fun WebView.runJavaScript(
    method: String,
    param: Array<Any?>,
    function: ((String) -> Unit)? = null
) {
    val buffer = StringBuffer()
    for (o in param) {
        if (buffer.isNotEmpty()) {
            buffer.append(",")
        }
        // Each argument is appended through its string form without quotes, e.g. [1, "a"] gives
        // method(1,a), so string arguments must carry their own quotes.
        buffer.append(o)
    }
    post {
        evaluateJavascript(
            "javascript:$method($buffer)",
            function?.let { callback -> ValueCallback<String> { callback(it) } }
        )
    }
}
