package com.dorriza.base.utils

// dp to px under the name the content module calls; joins to dpToPixels.
fun dp2px(dp: Int): Int = dpToPixels(dp.toFloat())

// Int dp to px in the call form intDpToPixels(dp); joins to Int.intDpToPixels.
fun intDpToPixels(dp: Int): Int = dp.intDpToPixels()
