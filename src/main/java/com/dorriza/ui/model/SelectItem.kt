/*
 * Mutable selectable entry holding a name, an untyped value and a selected flag, unselected by
 * default.
 */
package com.dorriza.ui.model

class SelectItem {
    var isSelect: Boolean=false
    var value: Any? = null
    var name=""
}
