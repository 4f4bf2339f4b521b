/*
 * Models a collect or like record about a content item or comment. contentObj builds a fresh
 * Content from contentId and contentType alone on every access. The nested content supplies the
 * cover image, or null if absent.
 */
package com.dorriza.content.model

import com.dorriza.base.model.BaseModel
import com.dorriza.content.model.enumType.ContentType

class CollectAndLike: BaseModel() {
    var contentId: Long = 0L
    var status: Int = 0
    var targetId: Long = 0
    var targetUserId: Long = 0L
    var userId: Long = 0
    var user: ContentUser = ContentUser.noneUser
    var contentType:ContentType = ContentType.all
    /**
     * Defaults to "none" rather than the "content" default used by AtMode.
     */
    var targetType: String = "none"
    var type: String = ""
    var comment: Comment? = null
    var content: Content? = null
    val contentObj: Content
        get() {
            val obj = Content()
            obj.id = contentId
            obj.type = contentType
            return obj
        }
    val image:String?
    get() {
        return content?.cover
    }
}
