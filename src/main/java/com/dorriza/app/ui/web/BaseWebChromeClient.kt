/*
 * Adapts WebChromeClient for a page view. It sends JavaScript console output to the app log at
 * matching levels, shows alerts as native dialogs, and drives an optional progress bar. It also
 * routes file-chooser requests to subclasses. onShowFileChooser stores the WebView's callback, and
 * later onFileChooserResult or cancelFileChooser answers it, so a subclass that starts a chooser
 * must call one of them when the chooser returns.
 */
package com.dorriza.app.ui.web

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.logInfo
import com.dorriza.base.ktx.logVerbose
import com.dorriza.base.ktx.logWarn

@Suppress("UNUSED_PARAMETER")
abstract class BaseWebChromeClient(webView: WebView,
                                   private val progressBar: ProgressBar?
):WebChromeClient(){
    /**
     * Holds the pending chooser callback from onShowFileChooser until a result or cancel answers
     * it; it is never cleared here.
     */
    private var filePathCallback:ValueCallback<Array<Uri>>? = null

    /**
     *文件选择返回
     */
    fun onFileChooserResult(resultCode:Int,data:Intent?){
        if(null != filePathCallback){
            // parseResult turns the activity result code and Intent into the Uri array WebView
            // expects, e.g. null for a cancelled result.
            val results = WebChromeClient.FileChooserParams.parseResult(resultCode,data)
            filePathCallback?.onReceiveValue(results)
        }
    }
    /**
     * 取消文件选择
     */
    fun cancelFileChooser(){
        // Answering with null tells WebView no file was chosen.
        filePathCallback?.onReceiveValue(null)
    }

    /**
     *  javascript console 输出log
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        val message = consoleMessage?.run {
            // Maps each JS console level to the log call of the same level; any other level, such
            // as TIP, is logged as verbose.
            when (messageLevel()) {
                ConsoleMessage.MessageLevel.LOG -> {
                    consoleMessage.logInfo("webLog === line:${this.lineNumber()} msg:${this.message()} sourceId:${this.sourceId()}")
                }
                ConsoleMessage.MessageLevel.DEBUG -> {
                    logDebug(consoleMessage, "webDEBUG === line:${this.lineNumber()} msg:${this.message()} sourceId:${this.sourceId()}")
                }
                ConsoleMessage.MessageLevel.ERROR -> {
                    logError(consoleMessage, "webERROR === line:${this.lineNumber()} msg:${this.message()} sourceId:${this.sourceId()}")
                }
                ConsoleMessage.MessageLevel.WARNING -> {
                    consoleMessage.logWarn("webWARNING === line:${this.lineNumber()} msg:${this.message()} sourceId:${this.sourceId()}")
                }
                else -> {
                    consoleMessage.logVerbose("webLog === line:${this.lineNumber()} msg:${this.message()} sourceId:${this.sourceId()}")
                }
            }
        }
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * 地理位置信息
     */
    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
         // Grants geolocation to whatever origin asks and asks WebView to retain the grant,
         // without showing a prompt.
         callback.invoke(origin, true, true)
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // No dialog is shown if the view has no context, yet true is still returned below.
        view.context?.let {context ->
            AlertDialog.Builder(context).apply {
                // The alert text is used as both title and body.
                setTitle(message)
                setMessage(message)
                setPositiveButton(android.R.string.ok){_, _ -> result.confirm()}
                // Non-cancelable, so OK is the only way out and it always confirms the JsResult;
                // returning true tells WebView the app handles the alert.
                setCancelable(false)
                create().show()
            }
        }
        return true

    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar?.apply {
            // The bar is shown on every progress update and hidden again once progress reaches
            // 100, e.g. 40 shows it and 100 hides it.
            if(this.visibility==View.GONE)
                this.visibility = View.VISIBLE
            this.progress = newProgress
            if(newProgress>=100){
                // Lifts any network-image block once loading completes.
                view.settings.blockNetworkImage = false
                this.visibility = View.GONE
            }
        }
    }

    /**
     * 拦截选择文件的请求
     */
    override fun onShowFileChooser(webView: WebView, valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        // Stored before the checks so the result methods can answer it later.
        filePathCallback = valueCallback
        val intent = fileChooserParams.createIntent()
        // Without a MIME type the request is refused by returning false.
        if (intent.type == null){
            logError(this, "媒体类型为空，无法获取选择的媒体类型")
            return false
        }

        // A subclass may consume the intent; either way true keeps the callback pending until
        // answered.
        if(interceptIntent(intent)) return true

        startChooser(intent)
        return true
    }

    ///处理相关事件
    abstract fun startChooser(intent:Intent)
    //返回true不再往下执行
    abstract fun interceptIntent(intent:Intent):Boolean

}
