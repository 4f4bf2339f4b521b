/*
 * Describes a service with display fields, counters, flags and an optional linked SessionPO.
 */
package com.dorriza.im.model.po

import com.dorriza.base.model.BaseModel

class ServerPO : BaseModel() {
    var name: String? = null
    /**
     * targetId is a String here, while SessionPO and the notice classes use Long.
     */
    var targetId: String? = null
    var logo: String? = null
    var label: String? = null
    var intro: String? = null
    var type: String? = null
    var roleId: Long = 0
    val targetType = ""
    val jumpType = ""
    var targetPath: String? = null
    var jumpId: String? = null
    var fansCount = 0
    var isImAvailable = 0
    var session: SessionPO? = null
}
