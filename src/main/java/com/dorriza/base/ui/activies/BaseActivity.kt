/*
 * Builds a shared activity shell. onCreate installs config, registers result launchers and reads
 * the intent extras, then inflates a fixed layout with a nav bar and header, bottom, overlay and
 * content slots that subclasses fill through hooks. Every touch event first rebuilds the
 * touchViews list through collectTouchViews, hands it to each registered ViewCall and the internal
 * touch callback, then delegates to handleKeyboardTouch. Permission requests take two steps:
 * hasPermissions stores a request code, and requestPermissions reads it; the result handler then
 * resets it to -1. Extras carrying a CONTINUITY route forward the user to that page, optionally as
 * a for-result chain.
 */
package com.dorriza.base.ui.activies

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.dorriza.base.R
import com.dorriza.base.change.ConfigDelegate
import com.dorriza.base.databinding.LayoutBaseBinding
import com.dorriza.base.ktx.injectInDebug
import com.dorriza.base.ktx.isActivityAlive
import com.dorriza.base.ktx.openRouteForResult
import com.dorriza.base.ktx.putAllExtras
import com.dorriza.base.ktx.registerBroadcast
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.toPage
import com.dorriza.base.ui.components.NavBar
import com.dorriza.base.utils.dpToPixels
import com.dorriza.base.utils.missingPermissionsOf
import com.dorriza.base.utils.handleKeyboardTouch
import com.dorriza.base.utils.hasAllPermissions
import com.dorriza.base.utils.showShortToast
import com.dorriza.base.viewmodel.EventViewModel

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Calls ConfigDelegate.create on every access instead of caching one instance.
     */
    val config: ConfigDelegate
        get() = ConfigDelegate.create(this)

    //布局重写
    val enableLayout: ObservableInt = ObservableInt(1)
    /**
     * Assigned only in initView; reading it before onCreate has reached initView throws, as for
     * any lateinit property.
     */
    private lateinit var binding: LayoutBaseBinding
    /**
     * A null title hides the nav bar in initView; a non-null value becomes its title.
     */
    open fun getNavTitle(): String? {
        return null
    }
    /**
     * Header, bottom and overlay hooks each receive their container from the base layout; a
     * non-null return is added to it, and null leaves it empty.
     */
    open fun createHeaderView(view: ViewGroup?): View? {
        return null
    }
    open fun createBottomView(view: ViewGroup?): View? {
        return null
    }
    open fun createOverlayView(view: ViewGroup?): View? {
        return null
    }
    /**
     * Called last in initView, with the flContainer group as contain, after the slot views and
     * layoutCallback.
     */
    open fun setupContent(contain: ViewGroup, savedInstanceState: Bundle?) {}

    /**
     * Read only in initView, once the slot views are added and before setupContent runs.
     */
    private var layoutCallback: (() -> Unit)? = null
    internal fun setLayoutCallback(body: () -> Unit){
        layoutCallback = body
    }
    /**
     * Receives the freshly collected touch views and the event before the event goes on to the
     * superclass dispatch.
     */
    private var touchDispatchCallback: ((touchViews: List<View>, event: MotionEvent) -> Unit)? = null

    internal fun setTouchDispatchCallback(dispatch: (touchViews: List<View>, event: MotionEvent) -> Unit) {
        touchDispatchCallback = dispatch
    }

    //事件回调
    private var singlePermissionCallback: ((isGranted: Boolean) -> Unit)? = null
    private var startActivityResultCallback: ((result: ActivityResult) -> Unit)? = null
    //StartActivityForResult启动器的结果回调
    private var launchResult: ((result: ActivityResult) -> Unit)? = null
    /**
     * The stored wrapper clears itself after its first call, so each registration handles at most
     * one onActivityResult.
     */
    fun onActivityForResult(activityForResult: (result: ActivityResult) -> Unit) {
        startActivityResultCallback = {
            activityForResult.invoke(it)
            startActivityResultCallback = null
        }
    }

    /**
     * Loaded with getData in onCreate and cleared with clearEventGetData in onDestroy.
     */
    private val eventViewModel by viewModels<EventViewModel>()

    //事件分发
    private val touchViews: MutableList<View> = mutableListOf()
    /**
     * Returns the live list, not a copy, and its contents are replaced on every
     * dispatchTouchEvent.
     */
    fun getTouchViews() :List<View> {
        return touchViews;
    }

    //各个模块添加自己的事件分发逻辑
    private val viewCalls: HashMap<String, ViewCall> = hashMapOf()
    /**
     * Names are map keys, so adding a call under an existing name replaces the earlier one;
     * removeViewCall drops it by that name.
     */
    fun addViewCall(name: String, viewCall: (touchViews: List<View>) -> Unit) {
        putViewCall(name, object : ViewCall {
            override fun onViewsReady(touchViews: List<View>) {
                viewCall.invoke(touchViews)
            }
        })
    }

    fun putViewCall(name: String, call: ViewCall) {
        viewCalls[name] = call
    }

    fun removeViewCall(name: String) {
        viewCalls.remove(name)
    }
    /**
     * The list is emptied right before each call, so overrides must add their views again on every
     * touch event.
     */
    open fun collectTouchViews(views: MutableList<View>) {
        //可以重写
    }

    /**
     * Wraps the superclass dispatch so it can be passed as a function reference to
     * handleKeyboardTouch.
     */
    private fun superDisPatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Order per event: clear, collect, notify every ViewCall, notify the touch callback, then
     * delegate to handleKeyboardTouch with the superclass dispatch; its Boolean becomes this
     * method's result.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchViews.clear()
        collectTouchViews(touchViews)
        viewCalls.forEach { (_, viewCall: ViewCall) ->
            viewCall.onViewsReady(getTouchViews())
        }
        touchDispatchCallback?.invoke(touchViews,ev)
        return handleKeyboardTouch(this, ::superDisPatchTouchEvent, touchViews, ev)
    }
    // 具体Activity可以重载此方法来处理extra数据
    open fun onExtras(extras: Bundle, isForResult: Boolean = false) {
        // Only a CONTINUITY string triggers forwarding, and the branch checks the bundle's
        // isForResult extra, not the parameter. For example, {CONTINUITY: route, isForResult:
        // true} opens route for result with the same bundle; without that flag, toPage starts
        // route with all extras copied.
        extras.getString("CONTINUITY")?.let { continuity ->
            //如果是startActivityForResult跳转则会走到这一步
            if (extras.getBoolean("isForResult")) {
                // Cleared before forwarding, so a target that also reads CONTINUITY does not
                // forward again.
                extras.putString("CONTINUITY", null)
                openRouteForResult(continuity, bundle = extras)
                return@let
            }
            toPage(continuity) {
                extras.putString("CONTINUITY", null)
                putAllExtras(extras)
            }
        }
    }
    /**
     * Set from the base layout in initView.
     */
    protected lateinit var navBar: NavBar

    private val startActivityContract: ActivityResultContracts.StartActivityForResult =
        ActivityResultContracts.StartActivityForResult()
    /**
     * Called from onCreate because Activity Result launchers must be registered before the
     * activity is started.
     */
    private fun registerLaunchers() {
        registerForActivityResult(startActivityContract) {
            launchResult?.invoke(it)
        }
        requestSinglePermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                singlePermissionCallback?.invoke(it)
            }
        requestMorePermission =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // Keeps the permissions whose grant value is false. For example, {CAMERA: true,
                // RECORD_AUDIO: false} yields [RECORD_AUDIO], so onPermissionsDenied receives just
                // that one.
                val deniedPermissions =
                    it.filter { entry -> !entry.value }.map { entry -> entry.key }.toTypedArray()
                if (deniedPermissions.isEmpty()) {
                    onPermissionsGranted(pendingPermissionRequestCode)
                } else {
                    onPermissionsDenied(pendingPermissionRequestCode, deniedPermissions)
                }
                // Reset so that requestPermissions refuses to launch again until hasPermissions
                // stores a new code.
                pendingPermissionRequestCode = -1
            }
    }

    /**
     * By default the nav bar's left view acts as the back action.
     */
    open fun onLeftViewClick(leftView: View?) {
        onBackPressed()
    }

    open fun onRightViewClick(rightView: View?) {}

    fun initView(savedInstanceState: Bundle?) {
        binding =
            DataBindingUtil.setContentView(this, R.layout.layout_base)
        navBar = binding.navBar
        navBar.let {
            it.leftView.setThrottledClick { onLeftViewClick(it) }
            it.rightView.setThrottledClick { onRightViewClick(it) }
            // A null title hides the bar through setNavBarVisible(false).
            getNavTitle()?.let { title ->
                it.title = title
            } ?: setNavBarVisible(false)
        }
        //顶部布局
        binding.top.apply {
            createHeaderView(this)?.let {
                addView(it)
            }
        }
        //底部布局
        binding.bottom.apply {
            createBottomView(this)?.let {
                addView(it)
            }
        }
        //悬浮布局
        binding.other.apply {
            createOverlayView(this)?.let {
                addView(it)
            }
        }
        layoutCallback?.invoke()
        setupContent(binding.flContainer, savedInstanceState)
    }

    /**
     * Hiding uses INVISIBLE plus zero height so the bar takes no space; showing restores a fixed
     * 48dp height converted to pixels.
     */
    fun setNavBarVisible(visible: Boolean) {
        navBar.let {
            it.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            it.updateLayoutParams {
                height = if (visible) dpToPixels(48f) else 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //最先调用
        config.install()
        // Extras are read before initView so that state prepared in onExtras is ready when
        // setupContent builds the content.
        super.onCreate(savedInstanceState)
        registerLaunchers()
        injectInDebug()
        onExtras(intent.extras ?: Bundle(), false)
        initView(savedInstanceState)
        registerBroadcast();
        eventViewModel.getData(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        eventViewModel.clearEventGetData(this)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads, such as the isForResult check in onActivityResult,
        // see the new intent.
        setIntent(intent)
        onExtras(intent?.extras ?: Bundle(), isForResult = true)
    }

    open fun requirePermissions(requestCode: Int): Array<String> = arrayOf()

    /**
     * Stores requestCode as the pending code even when it returns true. An empty permission list
     * counts as granted.
     */
    fun hasPermissions(requestCode: Int = 0): Boolean {
        pendingPermissionRequestCode = requestCode
        val permissions = requirePermissions(pendingPermissionRequestCode)
        if (permissions.isEmpty()) {
            return true
        }
        return hasAllPermissions(permissions)
    }
    open fun onPermissionsGranted(requestCode: Int) {

    }

    open fun onPermissionsDenied(requestCode: Int, deniedPermissions: Array<String>) {

    }

    /**
     * Needs a prior hasPermissions call. It reuses the stored code and launches only the missing
     * permissions; onPermissionsGranted or onPermissionsDenied later receive that code.
     */
    fun requestPermissions() {
        if (pendingPermissionRequestCode == -1 && this.isActivityAlive) {
            this.showShortToast("先调用hasPermissions方法检查是否拥有该类权限")
            return
        }
        val requestCode = pendingPermissionRequestCode
        val permissions = requirePermissions(requestCode)
        if (permissions.isEmpty() && this.isActivityAlive) {
            this.showShortToast("请重写requirePermissions方法，加入你想要申请的权限")
            return
        }
        //只申请没有拥有的权限
        requestMorePermission.launch(missingPermissionsOf(permissions))
    }

    //注意：singlePermission和morePermission均在requirePermissions方法中读取权限，因此调用其中之一后，就不要再调用另一个了，除非你重写requirePermissions方法
    private lateinit var requestSinglePermission: ActivityResultLauncher<String>

    private lateinit var requestMorePermission: ActivityResultLauncher<Array<String>>
    /**
     * Uses only the first permission from requirePermissions(requestCode), and the callback
     * replaces any earlier one.
     */
    fun requestSinglePermission(requestCode: Int = 0, callback: (Boolean) -> Unit) {
        singlePermissionCallback = callback
        val permissions = requirePermissions(requestCode)
        if (permissions.isEmpty() && this.isActivityAlive) {
            this.showShortToast("当前使用singlePermission，请确保requirePermissions方法中code=$requestCode 的权限存在")
            return
        }
        requestSinglePermission.launch(permissions[0])
    }

    open fun <T : ViewDataBinding> inflateView(parent: ViewGroup, layoutRes: Int): T {
        Log.e("TAG", "inflateView: $layoutInflater -- $layoutRes -- $parent" )
        // Attaches the inflated view to parent; this activity becomes the binding's lifecycle
        // owner so LiveData expressions follow its lifecycle.
        val binding = DataBindingUtil.inflate<T>(layoutInflater, layoutRes, parent, true)
        Log.e("TAG", "inflateView: binding $binding", )
        binding.lifecycleOwner = this
        return binding;
    }

    companion object {
        /**
         * Lives in the companion object, so one pending code is shared by every BaseActivity
         * instance rather than kept per activity.
         */
        private var pendingPermissionRequestCode = -1
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // First feeds the one-shot onActivityForResult callback.
        startActivityResultCallback?.invoke(ActivityResult(resultCode, data))
        // If this activity was itself opened for result, the result is passed back to its caller
        // once; the flag is then cleared so later results are not forwarded.
        if (intent.getBooleanExtra("isForResult", false)) {
            setResult(resultCode, data)
            intent.putExtra("isForResult", false)
        }
    }
}
