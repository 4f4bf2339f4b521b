/*
 * Callback that receives the list of views once they have all been created.
 */
package com.dorriza.base.ui.activies

import android.view.View

/**
 * 视图全部创建完成后的回调
 */
interface ViewCall {
    fun onViewsReady(views: List<View>)
}
