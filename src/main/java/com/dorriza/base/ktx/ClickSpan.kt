/*
 * Clickable text span that draws with the given underline flag and, when color is non-null,
 * replaces the default link color.
 */
package com.dorriza.base.ktx

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ClickSpan(
    content: CharSequence,
    val color: Int?,
    val isUnderLine: Boolean,
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = isUnderLine
        color?.let {
            ds.color = it
        }

    }
}
