/*
 * Mutable notice record with owner and target ids and types, jump data, and content and buttons
 * kept as JSON strings.
 */
package com.dorriza.im.model.po

import com.dorriza.base.model.BaseModel

class ServerNoticePO : BaseModel() {
    var isRead = 0
    var targetId: Long = 0
    var ownerId: Long = 0
    var serviceId: Long = 0
    var targetType: String? = null
    var ownerType: String? = null
    var jumpType: String? = null
    var jumpId: String? = null
    var targetPath: String? = null
    var title: String? = null
    var style: String? = null
    /**
     * contentJson and buttonJson are held as plain strings, so readers must parse them.
     */
    var contentJson: String? = null
    var buttonJson: String? = null
    var image: String? = null
    var service: ServerPO? = null
}
