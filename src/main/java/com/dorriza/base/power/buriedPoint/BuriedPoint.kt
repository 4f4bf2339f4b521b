/*
 * Tracks page visits and view events and forwards them to the BuriedCallback held in
 * Config.instance. Companion calls go through one lazy instance, which keeps open pages as a
 * doubly linked chain of PagePoint ending at currentPage. A page is pushed when it starts and
 * unlinked by name when it ends. An optional mapCallback can rename what is reported, and an event
 * left with no name is dropped with an error log.
 */
package com.dorriza.base.power.buriedPoint

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dorriza.base.Config
import com.dorriza.base.R
import com.dorriza.base.ktx.addLifecycleObserver
import com.dorriza.base.ktx.getUserId
import com.dorriza.base.ktx.logError
import com.dorriza.base.model.EventPoint
import com.dorriza.base.model.PagePoint

class BuriedPoint {
    
    /**
     * Newest open page; older ones are reached through prePagePoint.
     */
    var currentPage: PagePoint? = null
    
    /**
     * When set, its non-null result replaces the default page name or supplies an event name the
     * caller left out.
     */
    var mapCallback: BuriedPointMapCallback? = null
    
    companion object {
        
        val buriedPoint by lazy { BuriedPoint() }
        
        /**
         * 记录事件
         * @param eventType         R.id.
         * @param eventName         记录名称
         * @param eventLabel                    记录属性
         * @param map                           附加属性
         */
        fun trackEvent(
            context: Context,
            @IdRes
            eventType: Int? = null,
            eventName: String? = null,
            eventLabel: String? = null,
            map: Map<String, Any>? = null
        ) {
            // The map is copied, so the caller's map is untouched, and user_id overrides any
            // caller value under that key.
            val userId = context.getUserId()
            val map2 = map?.toMutableMap()?.apply {
                put("user_id", userId)
            } ?: mutableMapOf<String, Any>("user_id" to userId)
            buriedPoint.trackEvent(context, eventType, eventName, eventLabel, map2)
        }
        
        /**
         * Name and label come from the view's tags; a tag that is missing or not a String becomes
         * null.
         */
        fun trackView(view: View, map: Map<String, Any>? = null) {
            trackEvent(
                view.context,
                view.id,
                view.getTag(R.id.buriedPoint) as? String,
                view.getTag(R.id.buriedPointLabel) as? String,
                map
            )
        }
        
        @JvmStatic
        fun trackViewOnly(view: View) {
            trackView(view, null)
        }
        
        fun onPage(
            owner: LifecycleOwner,
            map: Map<String, Any>? = null,
            updateWeight: Boolean = false
        ) {
            // The observer stays registered, so every resume pushes a new entry and every pause
            // removes the newest entry with the same class name.
            owner.addLifecycleObserver { source, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME ->
                        buriedPoint.startPage(source.javaClass.canonicalName, map, updateWeight)
                    Lifecycle.Event.ON_PAUSE -> buriedPoint.endPage(source.javaClass.canonicalName)
                    else -> {}
                }
            }
        }
        
        fun endPage(name: String) {
            buriedPoint.endPage(name)
        }
        
        /**
         * 当前页打开
         */
        fun startPage(name: String, map: Map<String, Any>? = null) {
            buriedPoint.startPage(name, map)
        }
        
    }
    
    private fun startPage(pageName: String, map: Map<String, Any>?, updateWeight: Boolean = false) {
        // The new page links back to the old current page, and that page links forward to it, so
        // after A then B the chain reads A <-> B with B current.
        currentPage = PagePoint(pageName, map, currentPage, null, updateWeight)
        currentPage?.prePagePoint?.nextPagePoint = currentPage
        val newName = mapCallback?.mapEventName("pageStart", pagePoint = currentPage) ?: pageName
        Config.instance.buriedCallback?.onPageStart(newName)
    }
    
    /**
     * 当前页关闭
     */
    private fun endPage(pageName: String) {
        // If no open page has this name, removePagePoint is null and the mapper gets no page.
        val removePagePoint = removePage(pageName, currentPage)
        val newName = mapCallback?.mapEventName("pageEnd", pagePoint = removePagePoint) ?: pageName
        Config.instance.buriedCallback?.onPageEnd(newName)
    }
    
    
    /**
     * 找到并移除PagePoint
     * @param   pageName        页面名字
     * @param   pagePoint       当前页面
     * @return  PagePoint
     * */
    private fun removePage(pageName: String, pagePoint: PagePoint?): PagePoint? {
        // Walks backward from the given page and returns the first one whose name matches, or null
        // after passing the oldest.
        return pagePoint?.run {
            if (pageName == name) {
                // Removing the current page moves currentPage back one step; an older page is
                // unlinked by joining its neighbours, so removing B from A <-> B <-> C leaves A
                // <-> C.
                if (this == currentPage) {
                    currentPage = currentPage?.prePagePoint
                } else {
                    prePagePoint?.nextPagePoint = nextPagePoint
                    nextPagePoint?.prePagePoint = prePagePoint
                }
                this
            } else {
                removePage(pageName, prePagePoint)
            }
        }
    }
    
    /**
     * 记录事件
     * @param eventType         R.id.
     * @param eventName         记录名称
     * @param eventLabel
     * @param map               附加属性
     */
    @Suppress("NAME_SHADOWING")
    private fun trackEvent(
        context: Context,
        @IdRes
        eventType: Int?,
        eventName: String?,
        eventLabel: String?,
        map: Map<String, Any>?
    ) {
        // An explicit name wins; otherwise the mapper is asked with key "event" and the view id as
        // type, or -1 when no id was given.
        val eventName = eventName ?: mapCallback?.mapEventName("event", eventType ?: -1, null)
        // Without a name, an error is logged and no callback is made.
        if (eventName.isNullOrBlank()) {
            return logError("can't buriedPoint")
        }
        Config.instance.buriedCallback?.onEvent(context, EventPoint(eventName, eventLabel, map))
    }
    
}
