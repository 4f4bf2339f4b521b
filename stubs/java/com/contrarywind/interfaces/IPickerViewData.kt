// Stand-in for the WheelView library's item interface (com.contrarywind:wheelview, not served on
// Maven Central): an item that supplies the text a WheelView shows for it.
package com.contrarywind.interfaces

interface IPickerViewData {

    fun getPickerViewText(): String
}
