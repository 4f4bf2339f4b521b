/*
 * Three click gestures as singletons; when-expressions over them need no else branch.
 */
package com.dorriza.im.model.type

sealed class ClickType {
    object Single : ClickType() //单击
    object Double : ClickType() // 双击
    object Long : ClickType() // 长按
}
