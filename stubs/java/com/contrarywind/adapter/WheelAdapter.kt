// Stand-in for the WheelView library's adapter (com.contrarywind:wheelview, not served on Maven
// Central): the items a WheelView shows. Only the members this project calls.
package com.contrarywind.adapter

interface WheelAdapter<T> {

    fun getItemsCount(): Int

    fun getItem(index: Int): T
}
