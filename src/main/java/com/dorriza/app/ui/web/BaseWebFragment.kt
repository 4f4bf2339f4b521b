/*
 * Hosts a WebView inside a fragment and loads either a web URL, a file or content URI, or an HTML
 * snippet that it wraps into a full page. onReceiveArguments copies the fragment arguments into
 * BaseWebModel, which holds the load address, base title, mode flags and file-chooser progress for
 * the other methods. onCreateContentView builds the pay control, inflates the layout and calls
 * setupViews, which attaches the WebView, installs its clients and loads the stored address. Pay
 * status either finishes the fragment with a result or calls back into the page, and geolocation
 * prompts go through a dialog or a permission request.
 */
package com.dorriza.app.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.dorriza.app.AppConfig
import com.dorriza.app.R
import com.dorriza.app.components.WebContent
import com.dorriza.app.databinding.AppLayoutBaseWebBinding
import com.dorriza.app.ktx.handleActivityResult
import com.dorriza.app.ktx.runJavaScript
import com.dorriza.app.ui.web.bridge.BridgeManager
import com.dorriza.app.ui.web.bridge.WebJsBridgeInterface
import com.dorriza.app.ui.web.pay.AliPay
import com.dorriza.app.ui.web.pay.PayControl
import com.dorriza.app.ui.web.pay.PayStrategy
import com.dorriza.app.ui.web.pay.WeChatPay
import com.dorriza.app.ui.web.pay.WebPayHandler
import com.dorriza.base.ktx.getBaseApp
import com.dorriza.base.ktx.colorOf
import com.dorriza.base.ktx.createDialog
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.ktx.inflateBinding
import com.dorriza.base.ktx.isDarkMode
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.popFragment
import com.dorriza.base.ktx.setFragmentResult
import com.dorriza.base.ktx.showEmpty
import com.dorriza.base.ktx.showToast
import com.dorriza.base.ktx.stringOf
import com.dorriza.base.model.BaseUrl
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.base.utils.WebViewUtils
import com.dorriza.base.utils.BackPressed
import com.dorriza.base.utils.backPressed
import com.dorriza.base.utils.syncSessionCookies
import com.dorriza.ui.ktx.hideLoading
import com.dorriza.ui.ktx.showLoading
import dagger.hilt.android.AndroidEntryPoint
import java.io.InputStream

@AndroidEntryPoint
abstract class BaseWebFragment : Hilt_BaseWebFragment(), BaseWeb {

    /**
     * Shared state for this fragment: underUrl is the address to load, webTitle holds the load
     * mode ("single" changes title and back handling), hideTitle is the pay-mode flag, and
     * progress is 1 while a file chooser is open.
     */
    private val viewModel: BaseWebModel by viewModels()
    /**
     * Registered in onCreateContentView, so launchFileChooser only works once the content view has
     * been created.
     */
    private lateinit var fileResult: ActivityResultLauncher<Intent>
    private lateinit var binding: AppLayoutBaseWebBinding
    /**
     * Set in onAttach, so it exists before the layout and clients are set up.
     */
    protected lateinit var webView: WebView
    /**
     * Kept after initWebView so onResume and the file-chooser result can reach the same client
     * instance that the WebView uses.
     */
    private lateinit var webChromeClient: BaseWebChromeClient
    /**
     * Null until onCreateContentView runs createPayControl, so loadUrlOrData and the lifecycle
     * callbacks reach it with safe calls.
     */
    protected var payControl: PayControl? = null

    /**
     * Each strategy returned here is registered on the PayControl in createPayControl.
     */
    protected open fun createPayStrategies(): Array<PayStrategy> {
        return arrayOf(
            WeChatPay(requireContext()),
            AliPay(requireContext()),
        )
    }

    /**
     * Only initialized in "single" mode, which is why cancelBack checks isInitialized before using
     * it.
     */
    private lateinit var backpressed: BackPressed
    /**
     * Origin and callback of the pending location prompt, kept until onPermissionsGranted answers
     * it and clears it.
     */
    private var geolocationRequest: Pair<String, GeolocationPermissions.Callback>? = null

    open fun obtainWebView(context: Context): WebView {
        // Reuses the WebView held by AppConfig.webViewRef when that reference is set and not yet
        // cleared; otherwise it creates a new one for this context.
        return AppConfig.webViewRef?.get() ?: WebView(context)
    }

    open fun currentWebView(): WebView {
        return webView
    }

    open fun getLoadUrl(): String {
        return viewModel.underUrl
    }

    open fun getBaseUrl(): BaseUrl? {
        return context?.getBaseApp()?.webBaseUrl
    }

    open fun showEmptyView(parent: ViewGroup) {
        showEmpty(parent)
    }

    /**
     * If webTitle is "single" the title is shown. The second check runs afterwards, so a fragment
     * opened with a "key" but no "title" argument ends with the title hidden even in "single"
     * mode.
     */
    open fun updateTitle(url: String?, title: String) {
        navBar.title = title
        val single = viewModel.webTitle == "single"
        if (single) {
            setTitleVisible(true)
        }
        if (viewModel.url.isNotEmpty() && viewModel.subtitle.isEmpty()) {
            setTitleVisible(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val webView = obtainWebView(context)
        this.webView = webView
        // A reused WebView can still hold the previous page's history, and that history would make
        // canWebViewGoBack and handleBack step back into the old page.
        webView.clearHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webContainer.removeView(webView)
        binding.webContainer.removeAllViews()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
        payControl?.onAppPaused()
    }

    override fun onResume() {
        super.onResume()
        // A progress of 1 means launchFileChooser started a chooser. On resume, the pending
        // chooser request is cancelled and the flag is reset so it is handled only once.
        if (viewModel.progress == 1) {
            webChromeClient.cancelFileChooser()
            viewModel.progress = 0
        }
        webView.onResume()
        payControl?.onAppResumed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let(webView::restoreState)
    }


    open fun setWhiteList(): Array<String> {
        return arrayOf()
    }

    open fun wrapHtml(urlOrData: String): String {
        // Text that already begins as a full HTML document is passed through unchanged. Any other
        // text is treated as a fragment and wrapped by WebContent.buildHtml together with the
        // subtitle.
        return if (urlOrData.startsWith("<html>") || urlOrData.startsWith("<!DOCTYPE html>")) urlOrData
        else WebContent.buildHtml(urlOrData, viewModel.subtitle)
    }

    open fun onHitTestResult(result: WebView.HitTestResult) {}


    override fun onLeftClick(view: View?) {
        cancelBack()
    }

    /**
     * The default referer is chosen in this order: getPayReferer(), then the "wxWebPayReferer"
     * meta-data, then viewModel.title. The title fallback reads the title as it is at this moment,
     * because onCreateContentView assigns the title only after calling this method.
     */
    protected fun createPayControl(): PayControl {
        return PayControl().apply {
            defaultReferer = getPayReferer() ?: this@BaseWebFragment.getAppMetaData()?.getString(
                "wxWebPayReferer"
            )
            status.observe(this@BaseWebFragment) {
                when (it) {
                    0, 1, 2 -> {}

                    // Status 3 in pay mode (hideTitle) returns RESULT_OK, closes the fragment and
                    // reports true to the pay callback. Outside pay mode the page is told to check
                    // the payment through apiPayCheck, and the current URL becomes the stored load
                    // address.
                    3 -> {
                        if (viewModel.hideTitle) {
                            setFragmentResult(Activity.RESULT_OK, null)
                            finishFragment()
                            WebPayHandler.payCallback?.invoke(true)
                        } else { //回调js方法
                            webView.runJavaScript("apiPayCheck", arrayOf())
                            viewModel.underUrl = webView.url ?: ""
                        }
                    }

                    else -> {
                        // Any status other than 0 to 3 is treated as a failure, but only pay mode
                        // reacts to it: it reports false, then still returns RESULT_OK and closes
                        // the fragment.
                        if (viewModel.hideTitle) {
                            WebPayHandler.payCallback?.invoke(false)
                            setFragmentResult(Activity.RESULT_OK, null)
                            finishFragment()
                        }
                    }
                }
            }
            createPayStrategies().forEach {
                addStrategy(it)
            }
            if (this.defaultReferer.isNullOrEmpty()) {
                this.defaultReferer = viewModel.title
            }
        }
    }

    /**
     * 是否拦截URL跳转到系统APP
     */
    open fun shouldInterceptIntent(intent: Intent): Boolean {
        return false
    }

    protected open fun getWebChromeClient(): BaseWebChromeClient {

        return object : BaseWebChromeClient(
            webView,
            binding.progressBar
        ) {

            override fun startChooser(intent: Intent) {
                launchFileChooser(intent)
            }

            override fun interceptIntent(intent: Intent): Boolean {
                return shouldInterceptIntent(intent)
            }

            //重写wap网站获取定位时的无权限情况。
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                // The request is stored first so that onPermissionsGranted can answer it if the
                // runtime permission request below is taken instead of the dialog.
                geolocationRequest = Pair(origin, callback)
                if (hasPermissions(100)) {
                    createDialog(ConfirmationDialog::class, null).apply {
                        remarkText = String.format(
                            this@BaseWebFragment.stringOf(R.string.app_web_location_request_remark),
                            origin,
                            this@BaseWebFragment.stringOf(R.string.app_name)
                        )
                        cancelText = this@BaseWebFragment.stringOf(R.string.app_web_location_request_cancel)
                        confirmText = this@BaseWebFragment.stringOf(R.string.app_web_location_request_submit)
                        submitCheck = {
                            super.onGeolocationPermissionsShowPrompt(origin, callback)
                            true
                        }
                        cancelCallback = {
                            callback.invoke(origin, false, false)
                        }
                    }.showDialog(childFragmentManager)
                } else {
                    requestMissingPermissions()
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // While a page is below half loaded, the bar is given colorPrimaryDark through
                // setBarColor2. This does nothing unless setBarBackground is overridden.
                if (newProgress < 50) {
                    val color = ContextCompat.getColor(view.context, R.color.colorPrimaryDark)
                    setBarColor2(color)
                }
            }

        }
    }

    protected open fun setBarColor2(color: Int) {
        setBarBackground(ColorDrawable(color))
    }

    protected open fun getWebViewClient(): BaseWebViewClient {
        // Streams are opened once, when the client is built, from getAssetPaths. An empty path
        // list gives an empty list.
        val assetStreams = openAssetStreams()
        return object : BaseWebViewClient(
            this,
            ::setWhiteList,
            payControl,
            assetStreams
        ) {
            override fun onPageFinished(view: WebView?, url: String?) {
                logError("#--" + System.currentTimeMillis() + " ------")
                val title = view?.title ?: ""
                // A page titled "base_empty_ignore" clears the bar title instead of showing that
                // literal text.
                if (title == "base_empty_ignore") {
                    updateTitle(url, "")
                } else {
                    updateTitle(url, title)
                }
                view?.settings?.let {
                    if (!it.loadsImagesAutomatically) {
                        it.loadsImagesAutomatically = true
                    }
                }
                val darkMode = requireContext().isDarkMode()
                if (darkMode && view != null) {
                    // In dark mode the page's own openDark() function is called after each
                    // finished load, so pages without that function are not changed.
                    view.loadUrl("javascript:openDark()")
                }
                // Hides the error layout on every finished page, which undoes the
                // ERR_CONNECTION_CLOSED case below once a later load completes.
                binding.emptyLayout.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // WebResourceError's description and code are only read on API 23 and above. Only
                // a closed connection shows the error layout; other errors leave it hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.v("baseWebFragment", "onReceivedError: " + error.description + " " + error.errorCode)
                    if (error.description.contains("ERR_CONNECTION_CLOSED")) {
                        binding.emptyLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    protected fun setupViews(appLayoutBaseWebBinding: AppLayoutBaseWebBinding) {
        // The catch keeps setup going, so the clients and the load in initWebView still run when
        // addView fails.
        try {
            appLayoutBaseWebBinding.webContainer.addView(webView)
        } catch (e: Exception) {
            // a reused WebView may still be attached to another parent
        }
        val otherView = createOtherView(appLayoutBaseWebBinding.orderLayout)
        // The empty view is placed in emptyLayout here, but it stays hidden or shown according to
        // the page-finished and error callbacks.
        showEmptyView(appLayoutBaseWebBinding.emptyLayout)
        if (otherView != null) {
            appLayoutBaseWebBinding.orderLayout.addView(otherView)
        }
        initWebView()
    }

    private fun initWebView() {
        WebViewUtils.configureWebView(webView)
        BridgeManager.bindLifecycle(this, webView)
        webView.addJavascriptInterface(WebJsBridgeInterface, "android")
        // The WebViewClient is built after createPayControl has run, so payControl is passed to it
        // as a non-null value.
        webView.webViewClient = getWebViewClient()
        webChromeClient = getWebChromeClient()
        webView.webChromeClient = webChromeClient
        webView.setOnLongClickListener {
            // Returning false leaves the long press to the WebView's default handling after the
            // hit-test result has been reported.
            onHitTestResult(webView.hitTestResult)
            false
        }
        // getLoadUrl defaults to underUrl, so an override can replace the address from the
        // arguments. An empty address loads nothing here, which leaves a "key" load from
        // onReceiveArguments to supply the content.
        viewModel.underUrl = getLoadUrl()
        if (viewModel.underUrl.isNotEmpty()) {
            loadUrlOrData(viewModel.underUrl)
        }
    }

    protected fun loadUrlOrData(urlOrData: String) {
        val isUrl = WebViewUtils.isWebUrl(urlOrData)
        if (isUrl) {
            if (payControl?.isWeChatPayUrl(urlOrData) == true) {
                payControl?.loadWithReferer(webView, urlOrData)
            } else {
                webView.loadUrl(urlOrData)
            }
        } else if (urlOrData.startsWith("file://") || urlOrData.startsWith("content://")) {
            webView.loadUrl(urlOrData)
        } else {
            val html = wrapHtml(urlOrData.trim())
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }

    override fun onCreateContentView(parent: ViewGroup, onSaved: Bundle?) {
        val currentContext = context
        if (currentContext != null) {
            // Cookie sync runs before any page is loaded, so the first request carries the session
            // cookies.
            currentContext.syncSessionCookies()
        }
        payControl = createPayControl()
        // This replaces the title that onReceiveArguments built from scheme, host and path with
        // the value returned by the BaseUrl's own getBaseUrl().
        viewModel.title = getBaseUrl()?.getBaseUrl()
        navBar.setBarColor(colorOf(R.color.app_web_title_bg))
        binding = inflateBinding<AppLayoutBaseWebBinding>(parent, R.layout.app_layout_base_web)
        setupViews(binding)
        fileResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            handleActivityResult(it, viewModel, webChromeClient)
        }
        // The back-press callback is registered only in "single" mode. In other modes cancelBack
        // calls handleBack directly.
        if (viewModel.webTitle == "single") {
            backpressed = backPressed {
                handleBack()
            }
        }
    }

    protected open fun openAssetStreams(): List<InputStream?> {
        return getAssetPaths().map {
            context?.assets?.open(it)
        }
    }

    private fun launchFileChooser(intent: Intent) {
        // This flag is what lets onResume cancel the chooser if no result comes back.
        viewModel.progress = 1
        fileResult.launch(intent)
    }

    override fun startChooser(intent: Intent) {
    }

    protected open fun getAssetPaths(): Array<String> {
        return arrayOf()
    }

    protected open fun getPayReferer(): String? {
        return null
    }

    protected open fun setBarBackground(drawable: Drawable) {

    }

    override fun requirePermissions(requestCode: Int): Array<String> {
        // Request code 100 is the location request used by the geolocation prompt; every other
        // code asks for nothing.
        return if (requestCode == 100) {
            arrayOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
            )
        } else {
            arrayOf()
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)
        if (requestCode == 100) {
            geolocationRequest?.let {
                it.second.invoke(it.first, true, true)
            }
            geolocationRequest = null
        }
    }

    protected fun cancelBack() {
        // In "single" mode the registered back-press callback is triggered; otherwise handleBack
        // runs directly.
        if (::backpressed.isInitialized) backpressed.invoke(true) else handleBack()
    }

    fun handleBack() {
        if (canWebViewGoBack()) {
            webView.goBack()
        } else {
            if (viewModel.webTitle == "single") {
                // empty.html is loaded so that a WebView reused through AppConfig.webViewRef is
                // left blank, and the back callback is disabled before the fragment is popped.
                loadUrlOrData("file:///android_asset/web/empty.html")
                backpressed.isEnabled = false
                popFragment(this)
            } else {
                logDebug("已经是最后一页了")
            }
        }
    }

    protected fun canWebViewGoBack(): Boolean {
        val copyBackForwardList = webView.copyBackForwardList()
        val currentIndex = copyBackForwardList.size
        val beginning = copyBackForwardList.getItemAtIndex(0)
        val canGoBack = currentWebView().canGoBack()
        // The list size is used, not the current index. Example: with two entries where entry 0 is
        // empty.html, the method returns false even though canGoBack is true, so the user never
        // steps back onto the blank page.
        return canGoBack && !(currentIndex == 2 && beginning.url == "file:///android_asset/web/empty.html")
    }


    override fun onReceiveArguments(extras: Bundle) {
        super.onReceiveArguments(extras)
        viewModel.title = getBaseUrl()?.run {
            if (path.isNotEmpty()) {
                "$scheme://$host/$path"
            } else {
                "$scheme://$host"
            }
        }
        viewModel.webTitle = extras.getString("webLoadMode", "")
        viewModel.underUrl = resolveUrl(extras)
        viewModel.hideTitle = extras.getBoolean("isPayMode")
        viewModel.url = extras.getString("key") ?: ""
        viewModel.subtitle = extras.getString("title") ?: ""
        // A non-empty "key" fetches the content asynchronously through loadWeb, and the result is
        // loaded with loadUrlOrData once loading is hidden.
        if (viewModel.url.isNotEmpty()) {
            showLoading()
            viewModel.loadWeb {
                hideLoading()
                if (it.isEmpty()) {
                    showToast(stringOf(R.string.app_web_empty))
                    popFragment(this@BaseWebFragment)
                }
                loadUrlOrData(it)
            }
        }
    }


    private fun resolveUrl(arguments: Bundle): String {
        return when (val content = arguments.get("content")?.toString()) {
            // A missing or empty "content" argument gives an empty address, so initWebView loads
            // nothing from it.
            null, "" -> ""
            else -> {
                if (content.startsWith("/")) {
                    "" + viewModel.title + content
                } else if (content.startsWith("http://")
                    || content.startsWith("https://")
                    || content.startsWith("content://")
                    || content.startsWith("file:")
                ) {
                    content
                } else {
                    WebContent.buildHtml(content, viewModel.subtitle)
                }
            }
        }
    }

    /** The title the page was opened with shows until the page's own title replaces it (updateTitle). */
    override fun getTitle(): String? = viewModel.subtitle.ifEmpty { null }
}
