// Stand-in for the WheelView library's selection listener (com.contrarywind:wheelview, not served
// on Maven Central): told the index a user scrolled a WheelView to.
package com.contrarywind.listener

fun interface OnItemSelectedListener {

    fun onItemSelected(index: Int)
}
