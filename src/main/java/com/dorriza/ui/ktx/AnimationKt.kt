/*
 * Builds a RotateAnimation for this view, lets the caller configure it through body, then starts
 * it on the view. When either pivot is left at -1, the pivot is taken from the view's measured
 * centre, so creation is deferred into runOnGlobalLayout rather than reading sizes immediately.
 */
package com.dorriza.ui.ktx

import android.view.View
import android.view.animation.RotateAnimation
import com.dorriza.base.ktx.runOnGlobalLayout

/**
 * 旋转
 */
inline fun View.rotateView(
    fromDegrees: Float = 0f,
    toDegrees: Float = 360f,
    pivotX: Float = -1f,
    pivotY: Float = -1f,
    crossinline body: (RotateAnimation) -> Unit
) {
    // -1 marks a pivot as not given, and one missing pivot discards the other: pivotX 10f with
    // pivotY -1f still rotates about the centre.
    if (pivotX == -1f || pivotY == -1f) {
        runOnGlobalLayout {
            val rotateAnimation = RotateAnimation(
                fromDegrees,
                toDegrees,
                (measuredWidth / 2f),
                (measuredHeight / 2f)
            )
            // body runs before startAnimation, so settings such as duration apply to this run.
            body.invoke(rotateAnimation)
            startAnimation(rotateAnimation)

        }
    } else {
        val rotateAnimation = RotateAnimation(
            fromDegrees,
            toDegrees,
            pivotX,
            pivotY,
        )
        body.invoke(rotateAnimation)
        startAnimation(rotateAnimation)
    }
}
