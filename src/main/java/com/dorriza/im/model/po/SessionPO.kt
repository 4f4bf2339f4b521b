/*
 * One conversation entry for an owner: its target, unread count, latest message summary and an
 * optional ImUser.
 */
package com.dorriza.im.model.po

import com.dorriza.base.model.BaseModel
import com.dorriza.im.model.ImUser
import com.dorriza.im.model.type.SessionType
import java.util.Date

class SessionPO : BaseModel() {
    var ownerId: Long = 0 //拥有者ID
    var ownerType: String? = null //拥有者类型
    var targetId: Long = 0
    /**
     * Defaults to SessionType.empty rather than null, so this field is never null.
     */
    var targetType: SessionType = SessionType.empty
    var targetPath: String? = null
    var unreadCount = 0
    var latestMessage: String? = null
    var latestTime: Date? = null
    var latestType: String? = null
    var user:ImUser? = null
}
