/*
 * Classifies an AppBarLayout offset: a non-negative offset means expanded, and a magnitude equal
 * to the total scroll range means fully collapsed.
 */
package com.dorriza.base.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

object DesignViewUtils {
    fun isFullyCollapsed(appBarLayout: AppBarLayout, verticalOffset: Int): Boolean {
        return appBarLayout.totalScrollRange == abs(verticalOffset)
    }

    fun isExpanded(verticalOffset: Int): Boolean {
        return verticalOffset >= 0
    }
}
