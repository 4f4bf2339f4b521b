/*
 * Maps a nullable Boolean to a View visibility, where null always takes the same branch as false.
 * visibleIf, goneIf and visibleOrInvisible pass their arguments straight to the matching setter.
 */
@file:JvmName("ViewAdapterKt")

package com.dorriza.base.viewBinding.bindingAdapter

import android.view.View

fun setGone(view: View, b: Boolean?) {
    // Example: true gives GONE, while false or null gives VISIBLE.
    view.visibility = if (b == true) View.GONE else View.VISIBLE
}

fun View.setInvisible(b: Boolean?) {
    visibility = if (b == true) View.INVISIBLE else View.VISIBLE
}

fun setVisible(view: View, b: Boolean?) {
    view.visibility = if (b == true) View.VISIBLE else View.GONE
}

fun setInvisibleIfFalse(view: View, b: Boolean?) {
    view.visibility = if (b == true) View.VISIBLE else View.INVISIBLE
}

fun visibleIf(view: View, b: Boolean?) = setVisible(view, b)

fun goneIf(view: View, b: Boolean?) = setGone(view, b)

fun visibleOrInvisible(view: View, b: Boolean?) = setInvisibleIfFalse(view, b)
