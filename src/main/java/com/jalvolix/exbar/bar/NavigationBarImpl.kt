/*
 * Controls the navigation bar through the window's WindowInsetsControllerCompat: visibility, light
 * or dark icon appearance and colour, with its thickness taken from the latest navigation-bar
 * insets. Insets start as the decor view's root insets and are replaced by applyInsets. Each
 * change of insets, suppression or attached SystemBarImpl reapplies content padding through that
 * system bar. The activity is held only softly, so once it is collected colour and padding calls
 * do nothing and getBarColor returns 0.
 */
package com.jalvolix.exbar.bar

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.activity.ComponentActivity
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jalvolix.exbar.systemBar.SystemBarImpl
import java.lang.ref.SoftReference

/**
 * The navigation bar: its size comes from the window insets (bottom in portrait, right in
 * landscape) and the content is padded on that side unless the bar is suppressed. The bar colour
 * is the window's navigation bar colour.
 */
class NavigationBarImpl(activity: ComponentActivity) : Bar {
    private var suppressed = false
    private var hidden = false
    private val activityRef: SoftReference<ComponentActivity> = SoftReference(activity)
    private val insetsController =
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    /**
     * getRootWindowInsets is null while the decor view is not attached, so the bar then starts
     * with zero insets until applyInsets supplies real ones.
     */
    private var insets: Insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
        ?.getInsets(WindowInsetsCompat.Type.navigationBars()) ?: Insets.NONE
    private var systemBar: SystemBarImpl? = null

    private fun isLightColor(color: Int): Boolean {
        // Relative luminance runs from 0 to 1. White (1.0) counts as light, so dark icons are
        // asked for; pure red (about 0.21) and black (0) count as dark.
        return ColorUtils.calculateLuminance(color) >= 0.5
    }

    private fun applyPadding() {
        // Does nothing until setSystemBar has run, or once the activity is gone; setSystemBar
        // reapplies, so insets set earlier are not lost.
        activityRef.get()?.let { systemBar?.applyPadding(it, -1, 0) }
    }

    /**
     * (right, bottom) padding for the content; none while suppressed.
     */
    fun padding(): Pair<Int, Int> {
        return if (suppressed) 0 to 0 else insets.right to insets.bottom
    }

    fun applyInsets(insets: Insets) {
        this.insets = insets
        applyPadding()
    }

    fun setSystemBar(systemBar: SystemBarImpl) {
        this.systemBar = systemBar
        applyPadding()
    }

    override val height: Int
        get() = maxOf(insets.bottom, insets.right)

    override fun setHidden(hidden: Boolean) {
        this.hidden = hidden
        // Set on every call, so a hidden bar can be swiped back in briefly and then hides again.
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (hidden) {
            insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        } else {
            insetsController.show(WindowInsetsCompat.Type.navigationBars())
        }
    }

    override fun isStatusBarShown(): Boolean {
        return !hidden
    }

    override fun isLightStatusBar(): Boolean {
        return insetsController.isAppearanceLightNavigationBars
    }

    override fun setLightStatusBars(light: Boolean) {
        insetsController.isAppearanceLightNavigationBars = light
    }

    override fun setBackground2(drawable: Drawable) {
        // Only a ColorDrawable changes anything; any other drawable is ignored.
        if (drawable is ColorDrawable) {
            activityRef.get()?.window?.navigationBarColor = drawable.color
            setLightStatusBars(isLightColor(drawable.color))
        }
    }

    override fun setBarColor(color: Int) {
        setBackground2(ColorDrawable(color))
    }

    override fun getBarColor(): Int {
        return activityRef.get()?.window?.navigationBarColor ?: 0
    }

    override fun getStatusBarHeight(): Int {
        return height
    }

    override fun suppress() {
        suppressed = true
        applyPadding()
    }

    override fun unsuppress() {
        suppressed = false
        applyPadding()
    }

    override fun show() {
        setHidden(false)
    }
}
