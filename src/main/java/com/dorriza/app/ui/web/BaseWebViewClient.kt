/*
 * Drives a web page for the enclosing fragment. It injects the supplied scripts and the bridge
 * script each time a page starts loading, and logs requests and errors. It decides where each
 * clicked URL goes: tel: links dial or show a toast, the optional PayControl gets the next chance,
 * http(s) pages stay in the WebView, whitelisted schemes open in an external activity, and
 * anything else is swallowed. The protected targetUrl and message fields are read in
 * onPageFinished to call the page's setMsg function.
 */
package com.dorriza.app.ui.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.dorriza.app.R
import com.dorriza.app.ui.web.bridge.BridgeManager
import com.dorriza.app.ui.web.pay.PayControl
import com.dorriza.base.Config
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.logInfo
import com.dorriza.base.ktx.logBlock
import com.dorriza.base.utils.dialPhone
import com.dorriza.base.utils.showLongToast
import java.io.InputStream
import java.nio.charset.Charset

/**
 * whiteList is called again on every URL that reaches the scheme check, so its entries can change
 * at runtime; each entry is matched as a scheme followed by "://".
 */
open class BaseWebViewClient(private val fragment: BaseWebFragment,
                             private val whiteList:()->Array<String>,
                             private val payControl: PayControl?,
                             private val jsFiles:List<InputStream?>?
): WebViewClient() {

    // Each stream is read whole once; every later page evaluates the same scripts again.
    private val jsTexts by lazy { jsFiles?.map { it?.use { stream -> String(stream.readBytes(), Charset.forName("utf8")) } } }

    fun showRequestLog(request: WebResourceRequest){
        logBlock {
            addLine("${request.method}:${request.url}")
            // WebResourceRequest.isRedirect exists only from API 24, so older devices log method,
            // URL and headers only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                addLine("isRedirect:${request.isRedirect}")
            }
            request.requestHeaders.forEach { (key, value) ->
                addLine("$key:$value")
            }
        }
    }

    /**
     * Always returns true, so shouldOverrideUrlLoading can return it directly as "handled".
     * startActivity throws ActivityNotFoundException when no installed app accepts the URL.
     */
    fun openInBrowser(activity:FragmentActivity, url:String):Boolean{
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        activity.startActivity(intent)
        return true
    }

    open fun isHttpUrl(url:String):Boolean{
        return (url.startsWith("http://")||url.startsWith("https://"))
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        if(url.contains("/blank")){

        }
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    /**
     *  Web lifeCycle
     */
    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        // Lets network images load once the page has finished, whatever value was set before.
        webView?.settings?.blockNetworkImage = false

        //返回数据
        if( null!=targetUrl && (targetUrl == webView?.url)){
            // Fires only when the WebView's current URL equals targetUrl exactly.
            webView?.loadUrl("javascript:setMsg('$message')")
        }
        payControl?.onPageLoaded(webView)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // 加载 jsFiles 中的js
        jsTexts?.forEach { jsText ->
            jsText?.let { view?.evaluateJavascript(it, null) }
        }
        logError(this,  "eval::${System.currentTimeMillis()}")
        //装载JSbridge
        view?.evaluateJavascript(BridgeManager.bridgeName,null)


    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Nothing happens while targetUrl is null; below API 23 and for error code -1 the method
        // returns without logging.
        targetUrl?.run {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)return
            if(error.errorCode == -1) return

            val description = error.description
            logInfo("${error.errorCode}"+" _onReceivedError: $description")

        }

    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        if(Config.instance.logEnabled) logError(this, "url:${request?.url} ;\n errorCode:${errorResponse?.statusCode}")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // 证书错误时由默认实现取消加载
        super.onReceivedSslError(view, handler, error)
    }


    /**
     * 和网站拦截交互
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // WebView calls this for every resource, not just page navigations, so debug builds log
        // each image, script and XHR.
        if(Config.instance.debugEnabled)showRequestLog(request)
        payControl?.run {
            val url = request.url.toString()
            // Every resource URL is passed to PayControl, which receives each request, not only
            // top-level pages.
            updateReturnUrl(url)
        }

        return super.shouldInterceptRequest(view, request)
    }

    //点击网页中的URL
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

        when {
            //拦截电话
            url.startsWith("tel:") -> {
                // containsMatchIn needs one or more digits after "tel:". For example,
                // "tel:5551234" dials "5551234", while a bare "tel:" shows the toast. Both
                // branches return true, so the WebView never loads tel: URLs.
                Regex("""tel:\d+""").run {
                    if(containsMatchIn(url)){
                        val phone = url.replace("tel:","")
                        view.context?.apply {
                            dialPhone(phone)
                        }
                    }else{
                        view.context?.showLongToast(view.context.getString2(R.string.app_phone_un_exist))
                    }

                }
                return true
            }
        }
        // Runs before the http check, so PayControl can also claim http(s) URLs.
        payControl?.run {
            if(handleUrlLoading(view, url)){
                return true
            }
        }


        // Returning false lets the WebView load the page itself.
        if(isHttpUrl(url)) return false
        val uri = Uri.parse(url)
        val scheme = uri.scheme

        if(whiteList().contains(scheme+"://")){
            return  openInBrowser(fragment.requireActivity(),url)
        }

        // URLs with schemes that are not on the whitelist are consumed and never loaded.
        return true
    }
    // error过滤
    protected var targetUrl:String? = ""

    /**
     * Text passed to setMsg when the page at targetUrl finishes loading.
     */
    protected var message = ""

}
