/*
 * Base for dialog fragments that put subclass content inside a shared container layout and size
 * the dialog window from recorded margins and limits. onCreate restores saved layout settings,
 * applies the no-title style and registers the permission launchers. onCreateView inflates the
 * container and hands its inner R.id.layout group first to contentCallback and then to
 * onCreateContentView, where subclasses inflate into it, often through inflateBinding. onStart and
 * hideDim push gravity, size, animation, alpha and dim into the window through updateDialogLayout.
 * Permission requests store one callback that the launcher results invoke, and back key presses go
 * through onBackPressedDispatcher.
 */
package com.dorriza.base.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.dorriza.base.R
import com.dorriza.base.ktx.isFragmentActive
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.registerBroadcast
import com.dorriza.base.power.buriedPoint.BuriedPoint
import com.dorriza.base.utils.screenHeight
import com.dorriza.base.utils.screenWidth
import com.dorriza.base.ktx.showToast
import com.dorriza.base.viewmodel.EventViewModel

abstract class BaseDialogFragment :
    DialogFragment(R.layout.fragment_base_dialog){

    companion object{
        /**
         * Shared by every instance through the companion. It holds the code of the current
         * multi-permission request and goes back to -1 once that result is handled.
         */
        private var  pendingRequestCode = -1
        /**
         * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so it can be compared directly
         * with layout param widths and heights.
         */
        val matchParent = -1
        val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private var onDismissCallback:(() -> Unit)? = null
    /**
     * Cleared after the first onResume, so onFirstResume runs once per instance.
     */
    private var isFirst = true
    /**
     * Holds one callback at a time: each new permission request replaces it.
     */
    private var permissionCallback:((Boolean)->Unit)? = null
    private lateinit var requestSinglePermission: ActivityResultLauncher<String>
    private lateinit var requestMultiplePermissions: ActivityResultLauncher<Array<String>>
    private var dimHidden = false
    private val contract = ActivityResultContracts.StartActivityForResult()
    private var activityResultCallback: ((ActivityResult) -> Unit)? = null
    var contentCallback:((ViewGroup?)-> Unit)? = null
    fun setContainerCallback(body: ((ViewGroup?) -> Unit)?) { contentCallback = body }
    protected val eventViewModel: EventViewModel by activityViewModels()
    private var containerView:View? = null
    /**
     * Margins taken off the content root by inflateBinding. getDialogWidth and getDialogHeight
     * subtract them from the screen size instead.
     */
    private var marginStart = 0
    private var marginEnd = 0
    private var marginTop = 0
    private var marginBottom = 0
    var gravity = Gravity.CENTER
        private set
    var outSideCancel = true
    private var dialogWidth = wrapContent
    private var dialogHeight = wrapContent
    /**
     * These caps are used only when the matching size is matchParent, and onCreate restores them
     * from saved state.
     */
    private var maxHeight = screenHeight()
    private var maxWidth = screenWidth()
    var alpha = 1f
        private set
    /**
     * A value of 0 leaves the window's animations unchanged in updateDialogLayout.
     */
    var animStyle = R.style.MyDialog
    private var dialogStyle = R.style.dialog
    /**
     * With no dialog the fragment just dismisses; otherwise the dialog's own back handling runs.
     * An IllegalStateException whose message is exactly the after-onSaveInstanceState one is
     * swallowed, so a late back press does nothing; any other exception is rethrown.
     */
    val onBackPressedDispatcher = OnBackPressedDispatcher {
        try {
            val dialog = this.dialog
            if (null == dialog) {
                dismiss()
            } else {
                dialog.onBackPressed()
            }
        } catch (e: IllegalStateException) {
            if (!TextUtils.equals(
                    e.message, "Can not perform this action after onSaveInstanceState"
                )
            ) {
                throw e
            }
        }
    }

    /**
     * For matchParent, the larger side margin is applied on both sides and the result is capped at
     * maxWidth. For example, screen 1080, marginStart 16 and marginEnd 24 give 1080 - 48 = 1032,
     * or maxWidth if that is smaller. With no margins it returns maxWidth itself, and any other
     * setting is returned as it is.
     */
    fun getDialogWidth():Int{
        if(dialogWidth == matchParent){
            if(marginStart > 0 || marginEnd > 0){
                var currentWidth = (if(marginStart > marginEnd) marginStart else marginEnd) * 2
                var width = screenWidth() - currentWidth
                if(width > maxWidth){
                    width = maxWidth
                }
                return width
            }
            return maxWidth
        }
        return dialogWidth
    }

    /**
     * Same rule vertically: the larger of marginTop and marginBottom is doubled, taken from the
     * screen height and capped at maxHeight.
     */
    fun getDialogHeight():Int{
        if(dialogHeight == matchParent){
            if(marginTop > 0 || marginBottom > 0){
                var currentHeight = (if(marginTop > marginBottom) marginTop else marginBottom) * 2
                var height = screenHeight() - currentHeight
                if(height > maxHeight){
                    height = maxHeight
                }
                return height
            }
            return maxHeight
        }
        return dialogHeight
    }

    /**
     * Extra parameters passed to BuriedPoint.onPage from onCreateContentView; null by default.
     */
    protected open fun getBuriedPointParams(arguments: Bundle):Map<String,Any>?{
        return null
    }

    /**
     * Returns null until onCreateView has set containerView.
     */
    protected fun <T : View> findView(id:Int):T? = this.containerView?.findViewById(id)

    fun <T : View> findViewOf(id: Int): T? = findView(id)

    /**
     * Applies to the current window at once and again on every later updateDialogLayout.
     */
    fun hideDim(){
        dimHidden = true
        updateDialogLayout()
    }

    fun setGravity(gravity:Int):BaseDialogFragment{
        this.gravity = gravity
        return this;
    }

    /**
     * The layout is attached to parentView, so the root's layout params come from parentView and
     * must be MarginLayoutParams or the cast throws. On an axis where the root is match_parent,
     * its margins move into the fields and are zeroed on the view, except on the edge the gravity
     * points to, so the window itself shrinks by that margin. Otherwise that axis becomes
     * wrapContent. Gravity therefore has to be set before this is called.
     */
    fun <T : ViewDataBinding?> inflateBinding( parentView: ViewGroup, viewId: Int): T & Any {
        val binding = DataBindingUtil.inflate<T>(layoutInflater,viewId,parentView,true)!!
        binding.lifecycleOwner = this
        val root = binding.root
        var lp = root.layoutParams as ViewGroup.MarginLayoutParams
        val dialogWidth = if (lp.width == matchParent) {
            if (gravity != Gravity.START) {
                marginStart = lp.marginStart
                lp.marginStart = 0
            }
            if (gravity != Gravity.END) {
                marginEnd = lp.marginEnd
                lp.marginEnd = 0
            }
            matchParent
        } else {
            wrapContent
        }
        this.dialogWidth = dialogWidth
        lp.logError("width $dialogWidth")
        val dialogHeight = if (lp.height == matchParent) {
            if (gravity != Gravity.TOP) {
                marginTop = lp.topMargin
                lp.topMargin = 0
            }
            if (gravity != Gravity.BOTTOM) {
                marginBottom = lp.bottomMargin
                lp.bottomMargin = 0
            }
            matchParent
        } else {
            wrapContent
        }
        this.dialogHeight = dialogHeight
        root.layoutParams = lp
        return binding
    }

    protected open fun onCreateContentView(parentView: ViewGroup,savedInstanceState:Bundle?){
        // Runs from onCreateView. A missing arguments bundle becomes an empty one, so
        // onReadArguments and getBuriedPointParams never receive null.
        setStyle(STYLE_NORMAL,dialogStyle)
        var arguments = arguments
        if(arguments == null){
            arguments = Bundle()
        }
        this.onReadArguments(arguments)
        BuriedPoint.onPage(this,getBuriedPointParams(arguments),true)
    }

    protected open fun onReadArguments(arguments: Bundle){

    }

    /**
     * Called from onCreate. The launchers are lateinit, so requestPermission and
     * requestPermissions only work after this has run.
     */
    private fun registerResultLaunch(){
        registerForActivityResult(contract){
            this.activityResultCallback?.invoke(it)
        }
        requestSinglePermission =  registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            this.permissionCallback?.invoke(isGranted)
        }
        requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {  result ->
            val deniedList = ArrayList<String>()
            // A permission counts as denied when its result value is false. The callback gets true
            // only when none was denied, and then the granted or denied hook receives the stored
            // code.
            result.forEach {
                if (!it.value) {
                    deniedList.add(it.key)
                }
            }
            this.permissionCallback?.invoke(deniedList.isEmpty())
            if (deniedList.isEmpty()) {
                onPermissionsGranted(pendingRequestCode)
            } else {
                onPermissionsDenied(pendingRequestCode, deniedList.toTypedArray())
            }
            pendingRequestCode = -1
        }
    }

    open fun onPermissionsGranted(requestCode: Int) {
    }

    open fun onPermissionsDenied(
        requestCode: Int,
        deniedPermissions: Array<String>
    ) {
    }

    protected open fun getPermissionsForCode(code: Int): Array<String> {
        return arrayOf()
    }

    /**
     * When getPermissionsForCode returns nothing for code, only a toast is shown (if the fragment
     * is active), and the callback is never invoked.
     */
    fun requestPermissions(code:Int,
        callback: (Boolean) -> Unit
    ) {
        this.permissionCallback = callback
        val permissions = getPermissionsForCode(code)
        if (permissions.isEmpty()) {
            if (isFragmentActive(this)) {
                showToast(
                    "请确保requirePermissions方法中" + "code=" + code + " " + "的权限存在"
                )
            }
            return
        }
        pendingRequestCode = code
        requestMultiplePermissions.launch(permissions)
    }

    fun requestPermission(permission:String?,callback:(Boolean) -> Unit){
        // A null or empty permission falls back to the multi-permission path with code 0, which
        // requests whatever getPermissionsForCode(0) returns.
        if (permission.isNullOrEmpty()) return requestPermissions(0,callback)
        // The single-permission result calls only this callback, never onPermissionsGranted or
        // onPermissionsDenied.
        this.permissionCallback = callback
        requestSinglePermission.launch(permission)
    }

    fun setMaxHeight(height:Int):BaseDialogFragment{
        maxHeight = height
        return this
    }

    /**
     * True gives the content container the standard dialog background, false leaves it bare so
     * the content draws its own.
     */
    fun setUseDefaultBackground(useDefault: Boolean) {
        // Does nothing before onCreateView has set containerView.
        containerView?.findViewById<View>(R.id.layout)
            ?.setBackgroundResource(if (useDefault) R.drawable.base_dialog_bg else 0)
    }

    /**
     * Setting matchParent here makes getDialogWidth apply margins and maxWidth. The new width
     * takes effect on the next updateDialogLayout, such as the one in onStart.
     */
    fun setWidth(width: Int): BaseDialogFragment {
        this.dialogWidth = width
        return this
    }

    fun setMaxWidth(width:Int):BaseDialogFragment{
        maxWidth = width
        return this
    }

    fun setCancelOnTouchOutside(cancelOnTouchOutside: Boolean):BaseDialogFragment{
        this.outSideCancel = cancelOnTouchOutside
        return this
    }

    open fun onFirstResume(){

    }

    fun showDialog(fragmentManager: FragmentManager):BaseDialogFragment {
        // The tag is the class's simple name, so instances of the same class share one tag.
        super.show(fragmentManager, this::class.simpleName)
        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerBroadcast()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only these settings survive recreation. Width, height, margins, alpha and dimHidden go
        // back to their defaults.
        outState.putInt("GRAVITY", gravity)
        outState.putInt("ANIMSTYLE", animStyle)
        outState.putBoolean("OUT_CANCEL", outSideCancel)
        outState.putInt("MAX_HEIGHT", maxHeight)
        outState.putInt("MAX_WIDTH", maxWidth)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            gravity = savedInstanceState.getInt("GRAVITY")
            outSideCancel = savedInstanceState.getBoolean("OUT_CANCEL")
            animStyle = savedInstanceState.getInt("ANIMSTYLE")
            // If a key is missing, the limit falls back to the current screen size.
            maxWidth = savedInstanceState.getInt("MAX_WIDTH", screenWidth())
            maxHeight = savedInstanceState.getInt("MAX_HEIGHT", screenHeight())
        }
        // Applied after state is restored. onCreateContentView later calls setStyle again with
        // dialogStyle.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogFragment)
        eventViewModel.getData(this)
        registerResultLaunch()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class inflates R.layout.fragment_base_dialog, passed in the constructor.
        // Content goes into its R.id.layout group, and neither callback runs when that group is
        // missing.
        var view = super.onCreateView(inflater, container, savedInstanceState)
        containerView = view
        var layoutView = view?.findViewById<ViewGroup>(R.id.layout)
        if(null != layoutView){
            contentCallback?.invoke(layoutView)
            this.onCreateContentView(layoutView,savedInstanceState)
        }
        // Only ACTION_UP of the back key is consumed and routed through onBackPressedDispatcher.
        // The down event and all other keys pass through.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressedDispatcher.onBackPressed()
                return@setOnKeyListener true
            }
            false
        }
        return this.containerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null tells contentCallback that the container is gone.
        contentCallback?.invoke(null)
        eventViewModel.clearEventGetData(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            onFirstResume()
            isFirst = false
        }
    }

    override fun onStart() {
        super.onStart()
        // DialogFragment shows its dialog in super.onStart, so the window exists here, and the
        // layout settings are reapplied each time the fragment starts.
        updateDialogLayout()
    }

    protected inline fun isDialogShowing():Boolean = (dialog?.isShowing == true)

    /**
     * Without a dialog or window the window step is skipped. isCancelable is still always set to
     * true, and outSideCancel is applied when a dialog exists.
     */
    protected fun updateDialogLayout(){
        dialog?.also {
            val window = it.window
            if(window != null){
                val attributes = window.attributes
                attributes.gravity = gravity
                attributes.width = getDialogWidth()
                attributes.height = getDialogHeight()
                if(animStyle != 0){
                    window.setWindowAnimations(animStyle);
                }
                attributes.alpha = this.alpha
                // The dim amount is only ever forced to zero here; nothing restores it after
                // hideDim.
                if (dimHidden) attributes.dimAmount = 0f
                window.attributes = attributes
            }
        }
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(outSideCancel)
    }


    /** A dialog that is no Hilt entry point builds its view models with its host's (Hilt) factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = parentFragment?.defaultViewModelProviderFactory ?: requireActivity().defaultViewModelProviderFactory
}
