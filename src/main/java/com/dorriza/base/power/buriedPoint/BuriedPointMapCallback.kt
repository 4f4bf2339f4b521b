/*
 * Renames BuriedPoint reports by key pageStart, pageEnd or event; null keeps the page name or
 * drops an unnamed event.
 */
package com.dorriza.base.power.buriedPoint

import com.dorriza.base.model.PagePoint

interface BuriedPointMapCallback {
    
    /**
     * 将默认的名字替换
     * @param   key     event、pageStart、pageEnd
     */
    fun mapEventName(key: String, type: Int = 0, pagePoint: PagePoint?): String?

}
