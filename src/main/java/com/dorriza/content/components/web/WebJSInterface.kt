/*
 * Bridges page JavaScript calls to native handling without acting on them directly. Each annotated
 * method builds one string message and hands it to the optional WebCallback on the main thread. A
 * message is a command prefix, then a separator, then a payload. The payload can be empty, a raw
 * string argument, or a Gson-serialized object. The receiver has to split on the same separator to
 * recover the prefix and the payload.
 */
package com.dorriza.content.components.web

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.dorriza.base.model.Amap
import com.dorriza.base.model.Gradient
import java.util.UUID

class WebJSInterface(private val callback: WebCallback?) {
    /**
     * Bound to the main looper so onMessage runs on the UI thread, not on the WebView's JavaScript
     * bridge thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun sendCommand(prefix: String) {
        // An empty payload still leaves the separator in the message, so commands and
        // data-carrying messages share one shape.
        sendCommandWithData(prefix, "")
    }

    private fun sendCommandWithData(prefix: String, data: String) {
        postToWeb(prefix + separator + data)
    }

    private fun <T> sendObject(prefix: String, o: T) {
        val s = Gson().toJson(o)
        postToWeb(prefix + separator + s)
    }

    private fun postToWeb(s: String) {
        // Posting is asynchronous. With a null callback the message is silently dropped.
        handler.post { callback?.onMessage(s) }
    }

    @JavascriptInterface
    fun amap(lat: Double, lng: Double, targetName: String?) {
        val amap = Amap()
        amap.lat = lat
        amap.lng = lng
        // A null place name is sent as an empty string, so the JSON always carries the field.
        amap.targetName = targetName ?: ""
        sendObject("amap", amap)
    }

    @JavascriptInterface
    fun back(url: String) {
        sendCommandWithData("back", url)
    }

    @JavascriptInterface
    fun clipboardCopy(content: String) {
        sendCommandWithData("clipboardCopy", content)
    }

    @JavascriptInterface
    fun completePay(url: String) {
        sendCommandWithData("com_pay", url)
    }

    @JavascriptInterface
    fun errorBack() {
        sendCommand("ERROR_BACK")
    }

    @JavascriptInterface
    fun getApplicationId() {
        sendCommand("APP_PACKAGE")
    }

    @JavascriptInterface
    fun getClipboardPaste() {
        sendCommand("clipboardPaste")
    }

    @JavascriptInterface
    fun gradualStatusBar(startColor: String?, endColor: String?, orientation: Int) {
        val gradient = Gradient()
        gradient.orientation = orientation
        // A null or malformed color makes parseColor throw. If only endColor fails, startColor is
        // already set. Any unparsed field keeps its initial value.
        try {
            gradient.startColor = Color.parseColor(startColor)
            gradient.endColor = Color.parseColor(endColor)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("lskWeb", "statusbarGradientColor: 颜色格式错误")
        }
        // Sent even when parsing failed, so the receiver always gets a gradient with the given
        // orientation.
        sendObject("status_bar_gradient_color", gradient)
    }

    @JavascriptInterface
    fun hideStatusBar(isAdapterBang: Boolean) {
        // Gson turns the Boolean into a bare true or false payload.
        sendObject("HIDE_STATUS_BAR", isAdapterBang)
    }

    @JavascriptInterface
    fun invasion() {
        sendCommand("INVASION")
    }

    @JavascriptInterface
    fun refresh() {
        sendCommand("REFRESH")
    }

    @JavascriptInterface
    fun showStatusBar() {
        sendCommand("SHOW_STATUS_BAR")
    }

    @JavascriptInterface
    fun statusBarColor(color: String) {
        sendCommandWithData("status_bar_color", color)
    }

    companion object {
        /**
         * Generated once per process. A random value makes it unlikely that the separator also
         * appears inside a payload.
         */
        private val separator = UUID.randomUUID().toString()
    }

}
