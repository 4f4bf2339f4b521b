/*
 * Contract for fetching a bar by index, 0 for status, and reading its height.
 */
package com.jalvolix.exbar.systemBar

import com.jalvolix.exbar.bar.Bar

interface SystemBar {
    /**
     * @param index
     * 0:状态栏
     * 其他:导航栏
     */
    fun getBar(index: Int): Bar
    fun getBarHeight(index: Int = 0): Int

    companion object
}
