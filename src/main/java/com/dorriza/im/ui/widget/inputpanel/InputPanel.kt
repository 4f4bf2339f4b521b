package com.dorriza.im.ui.widget.inputpanel

import androidx.fragment.app.FragmentManager

/**
 * InputPanel 输入面板 输入面板集成自这个接口
 */
interface InputPanel {

    /**
     * 对应的布局Key
     * 在外部通过该布局key打开输入面板
     */
    fun getKey(): InputPanelKey

    /**
     * 创建布局对应的Cell
     */
    fun createCell(fragmentManager: FragmentManager): PanelCell?

    /**
     * @return 输入面板高度
     */
    fun getHeight(): Int

    /**
     * 销毁Cell
     */
    fun detach(fragmentManager: FragmentManager)

}
