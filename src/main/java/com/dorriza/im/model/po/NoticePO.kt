/*
 * Mutable holder for one notice: read and push flags, push time, display text and an optional
 * embedded ServerPO.
 */
package com.dorriza.im.model.po

import com.dorriza.base.model.BaseModel
import java.util.Date

class NoticePO : BaseModel() {
    /**
     * isRead and isPush are Int flags that default to 0.
     */
    var isRead = 0
    var targetId: Long = 0
    var serviceId: Long = 0
    var pushTime: Date? = null
    var isPush: Int = 0
    var targetType: String? = null
    var targetPath: String? = null
    var title: String? = null
    var style: String? = null
    var content: String? = null
    var cover: String? = null
    var describe: String? = null
    var service: ServerPO? = null


}
