/*
 * Wraps a shared bar for one lifecycle owner and records each setter as a lambda keyed by kind. A
 * setting reaches the bar at once only while the owner is resumed. onResume replays every kept
 * setting in order, then calls the bar's own onResume. Getters read the wrapped bar directly and
 * are never recorded.
 */
package com.jalvolix.exbar.bar

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jalvolix.exbar.systemBar.SystemBarImpl

/**
 * One owner's view of a bar that an activity and its fragments share. Settings made through it
 * are kept and applied to the bar while the owner is resumed, and again each time it resumes, so
 * every screen gets back its own bar style when it comes to the front.
 */
class LifeCycleBar(
    private val owner: LifecycleOwner,
    activity: FragmentActivity,
    bar: Bar
) : Bar {

    /**
     * The bar implementation itself; a LifeCycleBar given as the bar is unwrapped.
     */
    val bar: Bar = (bar as? LifeCycleBar)?.bar ?: bar

    /**
     * Latest setting per kind, in the order they were last set.
     */
    private val settings = LinkedHashMap<String, Bar.() -> Unit>()

    /**
     * RESUMED is the only state in which a setting is applied at once; in any other state it waits
     * for onResume.
     */
    private fun isResumed() = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    private fun keep(kind: String, setting: Bar.() -> Unit) {
        // A plain put would keep a re-set kind in its old place, so it is removed first to move it
        // to the end. After light, background, light, the replay runs background and then light.
        settings.remove(kind)
        settings[kind] = setting
        if (isResumed()) bar.setting()
    }

    fun setSystemBar(systemBar: SystemBarImpl) {
        // Only the two known implementations receive the system bar; any other bar ignores it.
        when (val impl = bar) {
            is StatusBarImpl -> impl.setSystemBar(systemBar)
            is NavigationBarImpl -> impl.setSystemBar(systemBar)
        }
    }

    override fun onResume() {
        settings.values.forEach { bar.it() }
        bar.onResume()
    }

    override val height: Int
        get() = bar.height

    /**
     * setHidden and show share one kind, as do suppress and unsuppress and the two background
     * setters, so only the latest call of each pair is kept.
     */
    override fun setHidden(hidden: Boolean) = keep("visibility") { setHidden(hidden) }

    override fun isStatusBarShown(): Boolean = bar.isStatusBarShown()

    override fun isLightStatusBar(): Boolean = bar.isLightStatusBar()

    override fun setLightStatusBars(light: Boolean) = keep("light") { setLightStatusBars(light) }

    override fun setBackground2(drawable: Drawable) = keep("background") {
        setBackground2(drawable)
    }

    override fun setBarColor(color: Int) = keep("background") { setBarColor(color) }

    override fun getBarColor(): Int = bar.getBarColor()

    override fun getStatusBarHeight(): Int = bar.getStatusBarHeight()

    override fun suppress() = keep("suppress") { suppress() }

    override fun unsuppress() = keep("suppress") { unsuppress() }

    override fun show() = keep("visibility") { show() }
}
