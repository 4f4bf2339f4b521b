/*
 * Sets a RotateAnimation to repeat forever at a constant speed, restarting every 1000 ms;
 * LoadingFragment passes it to rotateView to spin its icon.
 */
package com.dorriza.ui.loading

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

object RotationConfigurator : (RotateAnimation) -> Unit {
    override fun invoke(rotate: RotateAnimation) {
        rotate.apply {
            setRepeatMode(Animation.RESTART)
            setRepeatCount(Animation.INFINITE)
            setDuration(1000)
            setInterpolator(LinearInterpolator())
        }
    }
}
