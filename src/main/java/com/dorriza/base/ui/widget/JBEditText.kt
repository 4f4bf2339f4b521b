package com.dorriza.base.ui.widget

import android.content.Context
import android.util.AttributeSet

class JBEditText : androidx.appcompat.widget.AppCompatEditText {


    /**
     * Three-argument constructor passes defStyleAttr straight through; the two-argument form uses
     * the theme's editTextStyle attribute as the default style.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, androidx.appcompat.R.attr.editTextStyle)
}
