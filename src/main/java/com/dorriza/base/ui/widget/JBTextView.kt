/*
 * AppCompatTextView subclass constructed only from a context and an inflated attribute set.
 */
package com.dorriza.base.ui.widget

import android.content.Context
import android.util.AttributeSet

class JBTextView(context: Context, attrs: AttributeSet?) : androidx.appcompat.widget.AppCompatTextView(context, attrs) {

    fun reset() {

    }
}
