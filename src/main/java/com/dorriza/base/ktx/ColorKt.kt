/*
 * Colour lookups go through ContextCompat, and a helper tints a range of a copy of a text. The
 * fragment form uses requireContext, so it throws IllegalStateException when the fragment is
 * detached.
 */
package com.dorriza.base.ktx

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.getColorCompat(@ColorRes colorId: Int): Int = ContextCompat.getColor(this, colorId)

/**
 * The colour resource through the fragment's context.
 */
fun Fragment.colorOf(@ColorRes colorId: Int): Int = requireContext().getColorCompat(colorId)

/**
 * This text with [color] on the characters from [start] to [end] (to the end by default).
 */
fun CharSequence.colorText(@ColorInt color: Int, start: Int = 0, end: Int = length): SpannableString {
    // Spans a new copy and leaves the receiver unchanged; a range outside 0..length throws. For
    // example, "Price 20".colorText(c, 6) colours only "20".
    return SpannableString(this).apply {
        setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
