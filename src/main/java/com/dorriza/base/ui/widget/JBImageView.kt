/*
 * AppCompatImageView subclass constructed only from a context and inflated attributes.
 */
package com.dorriza.base.ui.widget

import android.content.Context
import android.util.AttributeSet

class JBImageView(context: Context, attrs: AttributeSet?) : androidx.appcompat.widget.AppCompatImageView(context, attrs) {

    fun reset() {

    }
}
