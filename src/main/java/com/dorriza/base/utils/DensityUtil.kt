/*
 * Screen size and dp-to-pixel conversions, based on the system display metrics rather than a
 * context's resources.
 */
package com.dorriza.base.utils

import android.content.res.Resources
import android.util.TypedValue

fun screenHeight():Int{
   return Resources.getSystem().displayMetrics.heightPixels
}

fun screenWidth():Int{
    return Resources.getSystem().displayMetrics.widthPixels
}

fun dpToPx(dp: Float): Int = dpToPixels(dp)

/**
 * The result is truncated toward zero: 1.5 dp at density 2.625 is 3.94, returned as 3.
 */
fun dpToPixels(dp: Float): Int = TypedValue
    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()

fun Int.intDpToPixels():Int {
    return dpToPixels(this.toFloat())
}
