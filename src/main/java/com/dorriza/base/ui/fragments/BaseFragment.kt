/*
 * Provides an abstract base page. It places every page in a shared layout that holds a nav bar,
 * top, bottom and other slots, and a content container, and subclasses fill these through
 * overridable hooks. During creation it reads the arguments, registers with the activity-scoped
 * EventViewModel and records a page event. onCreateView then binds the layout, registers the
 * result and permission launchers, runs initView, and registers a view-collection callback with
 * the host BaseActivity, which onDestroyView removes. Permission requests start with
 * hasPermissions, which stores a request code in a field shared by all instances, followed by
 * requestMissingPermissions, whose result goes to onPermissionsGranted or onPermissionsDenied.
 */
package com.dorriza.base.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.dorriza.base.R
import com.dorriza.base.databinding.LayoutBaseBinding
import com.dorriza.base.ktx.injectInDebug
import com.dorriza.base.ktx.isDebugMode
import com.dorriza.base.ktx.navigateBack
import com.dorriza.base.ktx.registerBroadcast
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.power.buriedPoint.BuriedPoint
import com.dorriza.base.ui.activies.BaseActivity
import com.dorriza.base.ui.components.NavBar
import com.dorriza.base.utils.dpToPixels
import com.dorriza.base.utils.hasAllPermissions
import com.dorriza.base.utils.missingPermissionsOf
import com.dorriza.base.utils.showShortToastFromFragment
import com.dorriza.base.viewmodel.EventViewModel

/**
 * Passing the base layout to the Fragment constructor makes super.onCreateView inflate it, and
 * onCreateView then binds that root with data binding.
 */
abstract class BaseFragment : Fragment(R.layout.layout_base) {
    /**
     * Set from super.onCreateView; findViewOf searches this whole base layout, including the nav
     * bar and slots, and returns null while it is unset.
     */
    private var rootView: View? = null

    /**
     * Assigned only in initView, so calling setTitleVisible or reading navBar before onCreateView
     * has run throws because the property is lateinit.
     */
    lateinit var navBar: NavBar

    val eventCall: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Scoped to the host activity, so all fragments of the same activity share one instance.
     */
    protected val eventViewModel by activityViewModels<EventViewModel>()

    //延迟加载
    private var dataLoaded = false
    /**
     * Runs onLazyLoad at most once per instance. The flag is set only after the call returns, so
     * if onLazyLoad throws, the next call runs it again.
     */
    fun loadDataOnce() {
        if (!dataLoaded) {
            onLazyLoad()
            dataLoaded = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerBroadcast()
    }

    //获取Fragment Arguments
    open fun onReceiveArguments(extra: Bundle) {}

    //页面埋点
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectInDebug()
        // A missing arguments bundle is replaced with an empty one, so onReceiveArguments and
        // buildBuriedPointData never receive null.
        val arguments = arguments ?: bundleOf()
        //获取数据
        onReceiveArguments(arguments)
        // Registers this fragment with the shared view model; onDestroyView undoes this with
        // clearEventGetData.
        eventViewModel.getData(this)
        //埋点统计
        BuriedPoint.onPage(this, buildBuriedPointData(arguments))
    }

    /**
     * Overrides must call super, because this step inflates the base layout, registers the
     * launchers and builds the slots. Since it runs on every view creation, the launcher fields
     * are reassigned each time the view is recreated.
     */
    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //创建根布局
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        //注册Activity的返回值事件
        registerLaunchers()

        // The !! operators throw if the root is not a data-binding layout. onBindingCall receives
        // flContainer before initView runs, so at that moment the container is still empty.
        rootView?.apply {
            //构建基础布局
            val layoutBaseBinding: LayoutBaseBinding = DataBindingUtil.bind(rootView!!)!!
            //设置 此函数返回 主要的显示View
            onBindingCall?.invoke(layoutBaseBinding.flContainer)
            //初始化页面view
            initView(layoutBaseBinding, savedInstanceState)
        }

        //采集界面的所有 View
        (this.activity as BaseActivity).addViewCall(this::class.java.name ?: "") { views ->
            reportAllViews(views)
        }

        return rootView
    }

    /**
     * onBindingCall gets null so that holders of the container can drop it. The activity cast uses
     * as? here, unlike in onCreateView, so a host that is not a BaseActivity skips the removal
     * instead of throwing.
     */
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        onBindingCall?.invoke(null)
        //移除 采集的所有 View 方法
        (this.activity as? BaseActivity)?.removeViewCall(this::class.java.name ?: "")
        //清理getEventData()中的回调
        eventViewModel.clearEventGetData(this)
    }

    //初始化Views
    protected fun initView(layoutBaseBinding: LayoutBaseBinding, savedInstanceState: Bundle?) {
        val flContainer = layoutBaseBinding.flContainer
        navBar = layoutBaseBinding.navBar

        // Both nav bar buttons use throttled clicks. By default the left one navigates back
        // through onLeftClick.
        navBar.leftView.setThrottledClick { onLeftClick(it) }
        navBar.rightView.setThrottledClick { onRightClick(it) }

        // A null title hides the nav bar and collapses its height to 0; a non-null title is shown
        // and the bar keeps its layout visibility.
        val title = initTitle()
        if (title == null) {
            setTitleVisible(false)
        } else {
            navBar.title = title
        }

        val top = layoutBaseBinding.top
        val bottom = layoutBaseBinding.bottom
        val other = layoutBaseBinding.other

        // Each slot hook receives its own container as parent, and only a non-null result is
        // added, so the default null hooks leave top, bottom and other empty.
        val topView = createTopView(top)
        if (topView != null) {
            top.addView(topView)
        }

        val bottomView = createBottomView(bottom)
        if (bottomView != null) {
            bottom.addView(bottomView)
        }

        val otherView = createOtherView(other)
        if (otherView != null) {
            other.addView(otherView)
        }

        // Content is built last, after navBar and the slots exist, so initContent overrides can
        // use them.
        initContent(flContainer, savedInstanceState)
    }

    /**
     * 设置标题
     */
    protected open fun initTitle(): String? = getTitle()

    //标题，子类重写此方法或initTitle
    open fun getTitle(): String? = null

    //创建Top View
    @CallSuper
    protected open fun createTopView(parent: ViewGroup?): View? = null

    //创建Bottom View
    @CallSuper
    protected open fun createBottomView(parent: ViewGroup?): View? = null

    //创建other View
    @CallSuper
    protected open fun createOtherView(parent: ViewGroup?): View? = null

    /**
     * 初始化内容View
     */
    protected open fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        // A subclass that overrides initContent without calling super never reaches
        // onCreateContentView.
        onCreateContentView(parent, savedInstanceState)
    }

    //内容View，子类重写此方法或initContent
    protected open fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {}

    /**
     * Hiding uses INVISIBLE plus a height of 0, so the bar takes no space. Showing sets a fixed
     * 48dp converted to pixels, not the height from the layout file.
     */
    protected fun setTitleVisible(visible: Boolean) {
        navBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        navBar.updateLayoutParams { height = if (visible) dpToPixels(48f) else 0 }
    }

    protected open fun onLeftClick(view: View?) {
        this.navigateBack()
    }

    protected fun onRightClick(view: View?) {}

    //内容View的回调，页面销毁时以null回调
    var onBindingCall: ((ViewGroup?) -> Unit)? = null
    /**
     * Only a callback set before onCreateView receives the container; one set later receives only
     * the null from onDestroyView.
     */
    fun setContainerCallback(body: ((ViewGroup?) -> Unit)?) { onBindingCall = body }

    /**
     * Invoked through the callback registered with BaseActivity under this class's name in
     * onCreateView; the default does nothing.
     */
    @MainThread
    open fun reportAllViews(views: List<View>) {

    }

    ///////////////////////////////////////权限申请///////////////////////////////////////////////
    open fun requirePermissions(requestCode: Int): Array<String> = arrayOf()//申请所需要的权限，需要子类重写

    //startActivityForResult回调处理
    private val startActivityContract = ActivityResultContracts.StartActivityForResult()

    private var activityResultCallback: ((ActivityResult) -> Unit)? = null
    /**
     * Holds only the latest callback, and each new single-permission request replaces it.
     */
    private var singlePermissionCallback: ((Boolean) -> Unit)? = null//单个权限申请回调

    private lateinit var requestSinglePermission: ActivityResultLauncher<String>
    private lateinit var requestMorePermission: ActivityResultLauncher<Array<String>>

    /**
     * Registers three launchers. The start-activity launcher forwards to activityResultCallback,
     * the single-permission launcher to singlePermissionCallback, and the multiple-permission
     * launcher sorts the results into granted or denied.
     */
    private fun registerLaunchers() {
        //单页面返回值回调
        registerForActivityResult(startActivityContract) {
            activityResultCallback?.invoke(it)
        }

        //单个权限回调
        requestSinglePermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                singlePermissionCallback?.invoke(it)
            }

        //多个权限回调
        requestMorePermission =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // Keeps the keys whose value is false. For example, {CAMERA=true,
                // RECORD_AUDIO=false} yields [RECORD_AUDIO], which goes to onPermissionsDenied. An
                // empty result map leads to onPermissionsGranted.
                val deniedArray = it.entries.filter { item -> !item.value }.map { entry ->
                    entry.key
                }.toTypedArray()

                if (deniedArray.isEmpty()) {
                    //权限申请都通过了回调
                    onPermissionsGranted(pendingRequestCode)
                } else {
                    onPermissionsDenied(pendingRequestCode, deniedArray)
                }

                // Reset after every result, so a later requestMissingPermissions without a new
                // hasPermissions call sees -1.
                pendingRequestCode = -1
            }
    }

    //权限申请被拒绝回调，需要在子类中重写
    open fun onPermissionsDenied(requestCode: Int, permissions: Array<String>) {

    }

    //权限申请通过回调，需要在子类中重写
    open fun onPermissionsGranted(requestCode: Int) {

    }

    //待处理的权限请求码，所有页面共用
    companion object {
        /**
         * Being in the companion, this single value is written by whichever fragment last called
         * hasPermissions or received a result. -1 means no pending code.
         */
        private var pendingRequestCode = -1
    }

    //检查权限
    fun hasPermissions(requestCode: Int): Boolean {
        // The code is stored even when the method returns true, so a following
        // requestMissingPermissions uses it. An empty permission list counts as granted.
        pendingRequestCode = requestCode
        val permissions = requirePermissions(requestCode)
        return if (permissions.isNotEmpty()) {
            requireActivity().hasAllPermissions(permissions)
        } else {
            true
        }
    }

    //申请缺失的权限
    fun requestMissingPermissions() {
        // Both guards stop and show a toast only when isDebugMode is true; otherwise execution
        // continues to the launch.
        if (pendingRequestCode == -1 && isDebugMode()) {
            showShortToastFromFragment("先调用hasPermissions方法检查是否拥有该类权限")
            return
        }

        val permissions = requirePermissions(pendingRequestCode)
        if (permissions.isEmpty() && isDebugMode()) {
            showShortToastFromFragment("请重写requirePermissions方法，加入你想要申请的权限")
            return
        }

        // Only permissions not yet held are launched, and the handler in registerLaunchers reports
        // the outcome with pendingRequestCode.
        requestMorePermission.launch(requireActivity().missingPermissionsOf(permissions))
    }

    //申请权限，给定code
    fun requestPermissionByCode(permissionCode: Int, callback: (Boolean) -> Unit) {
        // The callback is stored before the empty check, so it stays set even when nothing is
        // launched. For a code, only its first permission is requested.
        singlePermissionCallback = callback
        val permissions = requirePermissions(permissionCode)
        if (permissions.isEmpty()) {
            if (isDebugMode()) {
                showShortToastFromFragment("请确保requirePermissions方法中code=$permissionCode 的权限存在")
            }
            return
        }
        requestSinglePermission.launch(permissions[0])
    }

    //直接申请权限，主要用于不常用单个权限
    fun requestPermission(permission: String?, callback: (Boolean) -> Unit) {
        // A null or empty permission falls back to the first permission that requirePermissions
        // returns for code 0.
        if (permission.isNullOrEmpty()) {
            requestPermissionByCode(0, callback)
        } else {
            singlePermissionCallback = callback
            requestSinglePermission.launch(permission)
        }
    }

    //根据id查找View，根布局不存在时返回null
    open fun <T : View> findViewOf(@IdRes id: Int): T? {
        return rootView?.findViewById(id)
    }

    //页面懒加载数据
    open fun onLazyLoad() {}

    //获取页面的额外参数
    open fun buildBuriedPointData(extra: Bundle): MutableMap<String, Any>? = null


    /** A fragment that is no Hilt entry point builds its view models with its host's (Hilt) factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = parentFragment?.defaultViewModelProviderFactory ?: requireActivity().defaultViewModelProviderFactory
}
