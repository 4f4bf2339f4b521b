/*
 * Holds title-bar settings for data binding: background, title, style, icons and visibility flags.
 * Serializable lets the object be put into a Bundle or Intent. Only the three show methods notify
 * bindings. Assigning a property directly changes the value without notifying, so bound views
 * update only on a later rebind or notification.
 */
package com.dorriza.base.viewmodel

import androidx.databinding.BaseObservable
import com.dorriza.base.BR
import com.dorriza.base.R
import java.io.Serializable

class NavigationBar : BaseObservable(), Serializable {

    /**
     * 背景色
     */
    var background = R.color.colorPrimary

    /**
     * 顶部标题
     */
    var title = ""

    /**
     * 顶部样式
     */
    var titleBarStyle = STYLE_BLUE

    /**
     * 右侧按钮图标
     */
    var rightIcon = 0

    /**
     * 右侧按钮文字
     */
    var rightText: String? = null

    /**
     * 返回按钮图标
     */
    var leftIcon = R.drawable.ic_nav_arrow_left

    /**
     * 是否显示返回按钮
     */
    var showLeft = true

    /**
     * 是否显示右侧按钮
     */
    var showRight = false

    /**
     * 是否显示顶部栏
     */
    var showHeader = true
    fun show(isShow: Boolean) {
        showHeader = isShow
        notifyPropertyChanged(BR.showHeader)
    }

    fun showLeft(showLeft: Boolean) {
        this.showLeft = showLeft
        notifyPropertyChanged(BR.showLeft)
    }

    fun showRight(showRight: Boolean) {
        this.showRight = showRight
        notifyPropertyChanged(BR.showRight)
    }

    companion object {
        const val STYLE_BLUE = -2
        const val STYLE_WHITE = -1
    }
}
