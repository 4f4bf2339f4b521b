package com.dorriza.base.ui.widget

import android.content.Context
import android.util.AttributeSet

class JBEditText : androidx.appcompat.widget.AppCompatEditText {


    /**
     * Three-argument constructor passes defStyleAttr straight through; the two-argument form uses
     * 0, so no default theme style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
