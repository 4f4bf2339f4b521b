/*
 * Interface for one system bar. Shorthand members at the end route to the abstract ones.
 */
package com.jalvolix.exbar.bar

import android.graphics.drawable.Drawable

/**
 * One system bar of a screen: the status bar or the navigation bar.
 */
interface Bar {

    /**
     * The height the content is kept clear of.
     */
    val height: Int

    /**
     * Hides the system bar; hidden says whether the content is laid out into the cutout.
     */
    fun setHidden(hidden: Boolean)

    fun isStatusBarShown(): Boolean

    fun isLightStatusBar(): Boolean

    /**
     * light true gives dark icons, for a light bar background.
     */
    fun setLightStatusBars(light: Boolean)

    fun setBackground2(drawable: Drawable)

    fun setBarColor(color: Int)

    fun getBarColor(): Int

    /**
     * The bar's own size, whether or not the content is kept clear of it.
     */
    fun getStatusBarHeight(): Int

    /**
     * Lets the content extend under the bar.
     */
    fun suppress()

    fun unsuppress()

    fun show()

    /**
     * Called each time the owner of the bar resumes.
     */
    fun onResume() {}

    /**
     * background, backgroundColor and the statusBarColor property all go through setBarColor and
     * getBarColor, so an implementation only supplies those two.
     */
    fun background(color: Int) = setBarColor(color)

    fun backgroundColor(color: Int) = setBarColor(color)

    var statusBarColor: Int
        get() = getBarColor()
        set(value) = setBarColor(value)

    /**
     * lightMode does the same as setLightStatusBars.
     */
    fun lightMode(light: Boolean) = setLightStatusBars(light)
}
