/*
 * Entry point that returns the SystemBar kept for an activity or fragment owner.
 */
package com.jalvolix.exbar

import androidx.lifecycle.LifecycleOwner
import com.jalvolix.exbar.systemBar.SystemBar

object ExSystemBar {

    fun systemBarFor(owner: LifecycleOwner): SystemBar {
        return SystemBarFactory.forOwner(owner)
    }
}
