/*
 * Couples a status bar and a navigation bar to one activity and sets the content view's padding
 * from both. Its init turns off decor fitting, routes window insets to the navigation bar and
 * hands itself to each bar, which then calls applyPadding.
 */
package com.jalvolix.exbar.systemBar

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.jalvolix.exbar.DisplayCutoutHandler
import com.jalvolix.exbar.bar.Bar
import com.jalvolix.exbar.bar.LifeCycleBar
import com.jalvolix.exbar.bar.NavigationBarImpl
import com.jalvolix.exbar.bar.StatusBarImpl
import com.jalvolix.exbar.getContentView
import com.jalvolix.exbar.setOnApplyWindowInsets

class SystemBarImpl(
    activity: Activity,
    private val navigationBar: LifeCycleBar,
    private val statusBar: LifeCycleBar
) : SystemBar {


    override fun getBar(index: Int): Bar = when (index) {
        0 -> statusBar
        else -> navigationBar
    }

    override fun getBarHeight(index: Int) = getBar(index).height
    fun getNavigationBar():LifeCycleBar = navigationBar
    fun getStatusBar():LifeCycleBar = statusBar
    fun refresh(){

    }
    /**
     * The casts assume the wrapped bars are a StatusBarImpl and a NavigationBarImpl.
     */
    fun applyPadding(activity: Activity, top_: Int, right_: Int) {
        val toolbarHeight = (statusBar.bar as StatusBarImpl).getToolbarHeight()
        val pair = (navigationBar.bar as NavigationBarImpl).padding()
        var top = top_
        var right = pair.first
        var bottom = pair.second
        // A top_ of -1 means the toolbar height goes on top. With right_ nonzero, top_ replaces
        // the nonzero navigation side: for a pair of (0, 96) and a top_ of 40, bottom becomes 40.
        // With right_ 0, top_ is used as the top padding.
        if (top_ != -1) {
            // right_ 不为 0 时，top_ 作为导航栏一侧的 padding
            if (right_ != 0) {
                if (bottom != 0) {
                    bottom = top_
                } else {
                    right = top_
                }
                top = toolbarHeight
            }
        } else {
            top = toolbarHeight
        }
        // Turning off clipToPadding lets children draw into the padded area.
        activity.getContentView().clipToPadding = false
        activity.getContentView().setPadding(0, top, right, bottom)
    }

    init {
        WindowCompat.setDecorFitsSystemWindows(activity.window,false)
        // On each insets pass the cutout handler adjusts the activity, and the navigation bar
        // insets go to NavigationBarImpl.
        activity.window.decorView.setOnApplyWindowInsets { windowInsets ->
            DisplayCutoutHandler().adjust(activity)
            val nab =
                windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            (getNavigationBar().bar as NavigationBarImpl).applyInsets(nab)
        }
        statusBar.setSystemBar(this)
        navigationBar.setSystemBar(this)
    }
}
