/*
 * Fragment and Gravity helpers: closing a fragment whether it sits in a dialog or a page, and
 * mapping Gravity constants to drawer-side codes or absolute directions.
 */
package com.dorriza.app.ktx

import android.view.Gravity
import androidx.fragment.app.Fragment
import com.dorriza.base.ktx.closePage
import com.dorriza.base.ktx.dismissDialog
import com.dorriza.base.ui.dialog.BaseDialogFragment

/**
 * 关闭当前Fragment
 */
fun Fragment.closeFragment() {
    val parentFragment = this.parentFragment
    // A fragment inside a BaseDialogFragment is closed by dismissing that dialog instead.
    if (parentFragment is BaseDialogFragment) {
        parentFragment.dismissDialog()
    } else {
        closePage()
    }
}

/**
 * 转换侧滑：左/起始侧为1，右/结束侧为2，其他为0
 */
fun Int.toDrawerSide(): Int {
    return when (this) {
        Gravity.LEFT, Gravity.START -> 1
        Gravity.RIGHT, Gravity.END -> 2
        else -> 0
    }
}

/**
 * 转换指示器方向：起始侧为LEFT，结束侧为RIGHT，其他方向不变
 */
fun Int.toGravity(): Int {
    return when (this) {
        Gravity.START -> Gravity.LEFT
        Gravity.END -> Gravity.RIGHT
        else -> this
    }
}
