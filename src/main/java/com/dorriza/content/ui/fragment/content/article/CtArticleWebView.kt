/*
 * Renders article HTML in a WebView. buildHtml wraps a body fragment in a page whose header loads
 * two asset scripts and CSS sized from the shared companion text settings, and fixImages trims
 * each img tag down to its src. setContent runs both and loads the result. On every finished load,
 * the WebViewClient injects a script that sends image taps to the "android" JavaScript interface,
 * then calls the pageFinish listener 500 ms later. Messages from that interface reach the caller
 * through MyWebCall and setWebCallback. Text size and line height are read only when a page is
 * built, so they must be set before setContent.
 */
package com.dorriza.content.ui.fragment.content.article

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.dorriza.content.R
import com.dorriza.content.components.web.WebCallback
import com.dorriza.content.components.web.WebJSInterface
import com.dorriza.content.utils.EditUtils

class CtArticleWebView : WebView {

    private var textZoom = 100
    private var pageFinish: (() -> Unit)? = null
    private var webCallback: WebCallback? = null

    companion object {
        @Volatile
        private var textSize = 16

        @Volatile
        private var textLineHeight = 26

        fun buildHtml(
            context: Context,
            content: String,
            paddingTop: Int,
            paddingRight: Int,
            paddingBottom: Int,
            paddingLeft: Int,
        ): String {

            fun getHeader(): String {
                return "<html><head>\n" +
                        "    <meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width\">\n" +
                        "    <meta charset=\"UTF-8\">\n" +
                        "    <script src=\"file:///android_asset/web/js/SearchWebView.js\"></script><script src=\"file:///android_asset/web/js/DarkStyle.js\"></script></head>\n" +
                        "    <script>\n" +
                        "    openDark();</script><style>\n" +
                        "        body {\n" +
                        "            font-size: ${textSize}px;\n" +
                        "            color: #222;        line-height: ${textLineHeight}px;        margin: 0;\n" +
                        "            padding: ${paddingTop}px ${paddingLeft}px ${paddingRight}px ${paddingBottom}px;\n" +
                        "            box-sizing: border-box;\n" +
                        "            text-align:justify;\n" +
                        "    \u3000\u3000     text-justify:inter-ideograph;\n" +
                        "        }\n" +
                        "    body.night{\n" +
                        "        background-color: #0D1015;\n" +
                        "        color: #aaa;\n" +
                        "    }body.night img {\n" +
                        "        filter: brightness(60%);\n" +
                        "    }body.night span{\n" +
                        "     color: #aaa;\n" +
                        "    } \n" +
                        "    p{ word-wrap:break-word; font-family:Arial/       }    \n" +
                        "    \n" +
                        "    img {\n" +
                        "            max-width: 100%;\n" +
                        "            height: auto;\n" +
                        "    }\n" +
                        "</style>\n" +
                        "<body >\n"
            }

            fun getFooter(): String = "</body>\n</html>"

            // Content that does not start with "<p" is wrapped in a paragraph, so "Hello" becomes
            // "<p>Hello</p>", while "<p>Hi</p>" is left as it is.
            val contentValue =
                if (!content.startsWith("<p")) "<p>${content}</p>" else content

            return getHeader().plus(contentValue).plus(getFooter())
        }

        /**
         * Cuts everything after the src attribute from each matched img tag. For an img tag with
         * src="a.png" width="10", the greedy url pattern matches src="a.png" width="10", and the
         * narrow oldUrl pattern stops at the first closing quote and matches src="a.png". Swapping
         * the first for the second leaves only the src.
         */
        fun fixImages(html: String): String {

            var newHtml = html

            // Img tags that contain the text "comment" anywhere inside them are not matched and
            // stay untouched.
            val imgFullExactRegex = "<img((?!comment).)*?>([^<>]*?)(?>)"
            val findImgTag = EditUtils.findAllMatches(imgFullExactRegex, html)

            val oldUrl = "(?<=<img )src=\".[^\"]+(?:\")"
            // Both patterns match only when src directly follows "<img " because of the
            // lookbehind.
            val url = "(?<=<img )src=\".+(?:\")"

            findImgTag.forEach {
                val oldSrc = EditUtils.findFirstMatch(oldUrl, it)
                val removeSrc = it.replace(EditUtils.findFirstMatch(url, it), oldSrc)
                // String.replace swaps every identical copy of the tag at once, so repeated tags
                // are all rewritten.
                newHtml = newHtml.replace(it, removeSrc)
            }
            return newHtml
        }

        /**
         * Returned as a javascript: URL for loadUrl. It zeroes the body margin and makes each
         * image tap call imageClick, passing the image's src, on the object registered as
         * "android" in initWebView.
         */
        private fun getSearchScript(): String {
            return "javascript:(function(){var body = document.getElementsByTagName('body')[0];" +
                    "body.style.margin = '0';" +
                    "var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++) { " +
                    "   var img = objs[i]; " +
                    "    img.onclick = function () {\n" +
                    "       android.imageClick(this.src);" +
                    "  };" +
                    "}" +
                    "})()"

        }
    }

    /**
     * evaluateJavascript delivers its result JSON-encoded, so a string result arrives wrapped in
     * quotes; the quotes are stripped before the value goes into contentText.
     */
    private fun getSearchIndex() {
        evaluateJavascript("javascript:getCurrent()", ValueCallback { value ->
            val index = value.replace("\"", "")
            contentText.set(index)
        })
    }

    /**
     * Reads webCallback when each message arrives, so setWebCallback can be called after
     * initWebView has registered this object.
     */
    inner class MyWebCall : WebCallback {
        override fun onMessage(param: String) {
            webCallback?.onMessage(param)
        }
    }

    private val contentText: ObservableField<String> = ObservableField("")

    /**
     * A null context throws here through !!; the same holds for the other constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initWebView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initWebView()
    }


    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        webChromeClient = WebChromeClient()
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Injection runs only for a non-empty url.
                if (!TextUtils.isEmpty(url)) {
                    loadUrl(getSearchScript())
                    val handler = Handler(Looper.getMainLooper())
                    // The script runs a second time 500 ms after the first, so images present by
                    // then also get the click handler; pageFinish fires only after this second
                    // pass.
                    handler.postDelayed({
                        loadUrl(getSearchScript())
                        pageFinish?.invoke()
                    }, 500)
                }
            }
        }

        settings.run {
            javaScriptEnabled = true//允许使用js
            javaScriptCanOpenWindowsAutomatically = true
            /**
             * LayoutAlgorithm是一个枚举用来控制html的布局，有三种
             * 1.NARROW_COLUMNS：适应内容大小
             * 2.NORMAL：正常显示不做渲染
             * 3.SINGLE_COLUMN：适应屏幕，内容将自动缩放
             * 那么这里我们最好要用第三种
             */
            useWideViewPort = true /*将图片调整到适合webView的大小*/
            loadWithOverviewMode = true/*缩放至屏幕的大小*/
            //支持内容重新布局
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            //不使用缓存
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Copies the field's starting value of 100, because this runs from the constructor
            // before any setZoom call.
            textZoom = this@CtArticleWebView.textZoom
            domStorageEnabled = true

        }
        // The name "android" must match the object that the injected script calls.
        addJavascriptInterface(WebJSInterface(MyWebCall()), "android")
    }

    fun setOnPageFinish(pageFinish: () -> Unit) {
        this.pageFinish = pageFinish
    }

    fun setContent(content: String?) {
        if (content == null) return
        // The view's tag holds the last loaded content, so passing the same string again skips the
        // rebuild and reload; setting it also replaces any other tag on the view.
        if (content == tag) return
        tag = content
        // All four paddings are zero here.
        val headerFor = buildHtml(context, content, 0, 0, 0, 0)
            .let { fixImages(it) }

        loadDataWithBaseURL(
            null,
            headerFor,
            "text/html",
            "utf-8",
            null
        )
    }

    /**
     * Changes the companion value for every instance. A page already shown keeps its old style
     * until setContent builds a new one from different content.
     */
    fun setTextLineHeight(textLineHeight: Int) {
        Companion.textLineHeight = textLineHeight
    }


    fun setTextSize(textSize: Int) {
        Companion.textSize = textSize
    }

    fun setUrl(url: String?) {
        // A null url throws through !!.
        loadUrl(url!!)
    }

    fun setWebCallback(webCallback: WebCallback?) {
        this.webCallback = webCallback
    }

    fun setZoom(zoom: Float) {
        // The zoom is a factor: 1.25 becomes 125 percent, applied at once to the live settings.
        this.textZoom = (zoom * 100).toInt()
        settings.textZoom = this.textZoom
    }
}
