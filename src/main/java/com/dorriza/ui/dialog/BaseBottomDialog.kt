/*
 * An open dialog base that lets the parent build its content, then anchors the window to the
 * bottom and applies the bottom animation style.
 */
package com.dorriza.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.ui.R

open class BaseBottomDialog : BaseDialogFragment() {


    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)
        setGravity(Gravity.BOTTOM)
        animStyle = R.style.bottomDialogAnimStyle
    }
}
