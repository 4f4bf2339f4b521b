/*
 * Keeps a tagged View inside the activity's content FrameLayout that stands in for the status bar.
 * The view is sized to the system status bar height and pulled up over the content padding by a
 * negative top margin. Colors set on it also choose light or dark status bar icons through the
 * insets controller. Hiding waits until the cutout callback registered in init has delivered a
 * value, and a request made earlier is stored and replayed then. Padding changes go through the
 * attached SystemBarImpl, so they take effect only after setSystemBar.
 */
package com.jalvolix.exbar.bar

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jalvolix.exbar.DisplayCutoutHandler
import com.jalvolix.exbar.R
import com.jalvolix.exbar.hasSoftInputMode
import com.jalvolix.exbar.systemBar.SystemBarImpl
import java.lang.ref.SoftReference

class StatusBarImpl(activity: ComponentActivity) : Bar {
    private var suppressed = false
    /**
     * Held softly so the bar does not keep the activity alive; each use re-reads it and does
     * nothing once it has been cleared.
     */
    private val activityRef: SoftReference<ComponentActivity> = SoftReference(activity)
    private val tag = "statusBar"
    private val insetsController =
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)

    /**
     * Null until the cutout callback in init fires; setHidden treats null as not known yet.
     */
    private var savedHidden: Boolean? = null
    private var statusBarView: View? = null
    /**
     * Last hidden value requested before the cutout state was known; it is replayed once and then
     * cleared.
     */
    private var pendingHidden: Boolean? = null

    private fun getContentLayout(activity: Activity) =
        activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)

    /**
     * Returns the cached view when set, otherwise searches the content layout by tag, which can
     * still yield null.
     */
    fun getStatusBarView(): View? {
        if (statusBarView == null) {
            activityRef.get()?.let { activity -> getContentLayout(activity)?.let { return it.findViewWithTag(tag) } }
            return null
        } else return statusBarView
    }

    private fun getStatusBarColor2(activity: Activity): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.statusBarColor
        } else {
            ContextCompat.getColor(activity, R.color.colorPrimaryDark)
        }
    }

    private fun isLightColor(color: Int): Boolean {
        return ColorUtils.calculateLuminance(color) >= 0.5
    }

    private fun isAppearanceLight(): Boolean {
        return insetsController?.isAppearanceLightStatusBars ?: false
    }

    private var systemBar: SystemBarImpl? = null

    /**
     * A top of -1 makes SystemBarImpl use the toolbar height as the content's top padding; this
     * does nothing until setSystemBar has run.
     */
    private fun applyPadding(activity: Activity, top: Int = -1) {
        systemBar?.applyPadding(activity, top, 0)
    }

    private fun getActionBarSize(activity: Activity): Int {
        val tv = TypedValue()
        return if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, activity.resources.displayMetrics)
        } else 0
    }

    // 处理状态栏相关的 View
    private fun createStatusBarView(activity: Activity): View {
        // Reusing a view found by tag keeps repeated calls from stacking extra views in the
        // content layout.
        val existingView = getStatusBarView()
        val statusBarView = existingView ?: View(activity)
        statusBarView.tag = tag
        applyPadding(activity)
        if (existingView == null) {
            getContentLayout(activity).addView(statusBarView)
        }
        // Runs after addView so the view already has FrameLayout layout params to cast and edit.
        updateTopMargin()
        return statusBarView
    }

    private var topOffset = 0
    /**
     * The negative margin cancels the content layout's top padding, so the view starts at the
     * layout's own top edge: with paddingTop 120 the margin becomes -120, and under adjustPan
     * topOffset is added to that. Height follows the bar height, which is 0 while suppressed.
     */
    fun updateTopMargin() {
        getStatusBarView()?.let {
            // 设置状态栏 View 的高度
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            layoutParams.height = height
            // adjustPan 模式下额外加上 topOffset
            layoutParams.topMargin =
                if (activityRef.get()?.window?.hasSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) == true) {
                    topOffset - (activityRef.get()?.let(::getContentLayout)?.paddingTop ?: 0)
                } else {
                    -(activityRef.get()?.let(::getContentLayout)?.paddingTop ?: 0)
                }
            it.layoutParams = layoutParams
        }
    }

    /**
     * If the action mode bar stub exists and is GONE, only a visible status bar counts, for
     * example 63 px. Otherwise the theme's actionBarSize is used, or 0 when that attribute does
     * not resolve.
     */
    fun getToolbarHeight(): Int {
        var toolbarHeight = 0
        (activityRef.get()?.window?.decorView?.findViewById<View?>(R.id.action_mode_bar_stub)
            ?.let { View.GONE == it.visibility } ?: false)
            .let {
                if (it) {
                    if (isStatusBarVisible()) toolbarHeight += height
                } else {
                    activityRef.get()?.let { activity -> toolbarHeight += getActionBarSize(activity) }
                        ?: run { if (isStatusBarVisible()) toolbarHeight += height }
                }
            }
        return toolbarHeight
    }

    private fun isStatusBarVisible(): Boolean {
        return getStatusBarView()?.visibility == View.VISIBLE
    }

    fun setLayoutInDisplayCutoutMode(layoutInDisplayCutoutMode: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are assigned back below so the window is notified of the changed
            // cutout mode.
            val attributes = activityRef.get()?.window?.attributes
            attributes?.layoutInDisplayCutoutMode =
                if (layoutInDisplayCutoutMode) WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                else WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            activityRef.get()?.window?.attributes = attributes
        }
    }

    companion object {
        /**
         * Reads the platform dimen "status_bar_height"; returns 0 when the activity is null or the
         * resource id is not found.
         */
        fun getStatusBarHeight(activity: Activity?): Int {
            val resourceId =
                activity?.resources?.getIdentifier("status_bar_height", "dimen", "android")?.takeIf { it > 0 }
                    ?: return 0
            return activity?.resources?.getDimensionPixelSize(resourceId) ?: 0
        }
    }

    /**
     * Reports 0 while suppressed, so the view height and padding built from it collapse.
     */
    override val height: Int
        get() = if (suppressed) 0 else getStatusBarHeight(activityRef.get())

    /**
     * The system bar is hidden and swipe-to-show is set on every call, even one that is deferred
     * below.
     */
    override fun setHidden(hidden: Boolean) {
        // 设置系统栏的显示行为为 瞬时显示
        insetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // 隐藏系统的状态栏
        insetsController?.hide(WindowInsetsCompat.Type.statusBars())
        // With no cutout state yet, the request is stored and the method returns; the init
        // callback calls setHidden again once the value arrives.
        val isCutout = savedHidden ?: run {
            // 延迟设置hidden
            pendingHidden = hidden
            return
        }
        // With a cutout, content extends into the short edges and the view either disappears or
        // shows black, which also requests light icons since black's luminance is below 0.5.
        // Without one, cutout mode follows hidden and the view is gone in both cases.
        if (isCutout) {
            setLayoutInDisplayCutoutMode(true)
            if (hidden) {
                getStatusBarView()?.visibility = View.GONE
            } else {
                getStatusBarView()?.visibility = View.VISIBLE
                setBackground2(ColorDrawable(Color.BLACK))
            }
        } else {
            setLayoutInDisplayCutoutMode(hidden)
            getStatusBarView()?.apply { visibility = View.GONE }
        }
        // Recomputes content padding with the default top of -1, so the toolbar height is used.
        activityRef.get()?.let{ applyPadding(it) }
    }

    override fun isStatusBarShown(): Boolean {
        return isStatusBarVisible()
    }

    override fun isLightStatusBar(): Boolean {
        return isAppearanceLight()
    }

    override fun setLightStatusBars(light: Boolean) {
        insetsController?.isAppearanceLightStatusBars = light
    }

    /**
     * Goes through createStatusBarView, which reuses or adds the view, so a color can be set
     * before the view exists. A ColorDrawable with luminance of at least 0.5, such as white at
     * 1.0, turns on the light appearance flag for dark icons.
     */
    override fun setBackground2(drawable: Drawable) {
        activityRef.get()?.let { createStatusBarView(it).background = drawable }
        if (drawable is ColorDrawable) {
            setLightStatusBars(isLightColor(drawable.color))
        }
    }

    override fun setBarColor(color: Int) {
        setBackground2(ColorDrawable(color))
    }

    override fun getBarColor(): Int {
        return activityRef.get()?.let { getStatusBarColor2(it) } ?: 0
    }

    override fun getStatusBarHeight(): Int {
        return getStatusBarHeight(activityRef.get())
    }

    /**
     * A top of 0 with right 0 makes SystemBarImpl set the content's top padding to 0.
     */
    override fun suppress() {
        suppressed = true
        activityRef.get()?.let { applyPadding(it, 0) }
    }

    override fun unsuppress() {
        suppressed = false
        activityRef.get()?.let { applyPadding(it) }
    }

    /**
     * Reverses both parts of setHidden, the controller hide and the view hiding, then restores
     * padding.
     */
    override fun show() {
        insetsController?.show(WindowInsetsCompat.Type.statusBars())
        getStatusBarView()?.apply { visibility = View.VISIBLE }
        activityRef.get()?.let(::applyPadding)
    }

    /**
     * Runs after all the property initializers above, so systemBar is still null and
     * createStatusBarView's padding step does nothing here. The view's first color copies the
     * window's current status bar color.
     */
    init {
        statusBarView = getContentLayout(activity).findViewWithTag<View?>(tag)
            ?: createStatusBarView(activity)
        setBarColor(getStatusBarColor2(activity))
        // The callback records the cutout state and replays any hide request made before it
        // arrived.
        DisplayCutoutHandler().observe { isCutout ->
            savedHidden = isCutout
            pendingHidden?.let{
                setHidden(it)
                pendingHidden = null
            }
        }
    }

    /**
     * Rebuilding the view here applies padding now that a SystemBarImpl is attached, and resets
     * the view's height and margin.
     */
    fun setSystemBar(systemBar: SystemBarImpl) {
        this.systemBar = systemBar
        statusBarView = activityRef.get()?.let(::createStatusBarView)
    }
}
