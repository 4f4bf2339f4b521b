/*
 * Receives page start, page end and event reports from BuriedPoint after their names are mapped;
 * when Config holds none, nothing is reported.
 */
package com.dorriza.base.power.buriedPoint

import android.content.Context
import com.dorriza.base.model.EventPoint

interface BuriedCallback {
    
    /**
     * 当前页打开
     */
    fun onPageStart(name: String)
    
    /**
     * 当前页关闭
     */
    fun onPageEnd(pageName: String)

    /**
     * 发送事件
     */
    fun onEvent(context: Context, eventPoint: EventPoint)
}
