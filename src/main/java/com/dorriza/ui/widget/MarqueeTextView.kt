/*
 * A single-line text view that marquee-scrolls its text. Because it always reports itself as
 * focused, the marquee runs without the view holding real focus.
 */
package com.dorriza.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs,defStyleAttr) {

    init {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
    }

    override fun isFocused(): Boolean {
        return true
    }

}
