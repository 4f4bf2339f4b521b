/*
 * Models a mention record that points at either a comment or a content item. targetType selects
 * which nested object supplies the like state and the text. With no match the defaults are 0 and
 * an empty string. contentObj gives callers a fresh Content built only from contentId and
 * contentType.
 */
package com.dorriza.content.model

import com.dorriza.base.model.BaseModel
import com.dorriza.content.model.enumType.ContentType

class AtMode: BaseModel() {
    var contentId: Long = 0L
    var comment: Comment? = null
    var content: Content? = null
    var contentType: ContentType = ContentType.all
    var targetId: Long = 0L
    var targetType: String = "content"
    var targetUserId: Long = 0L
    var user: ContentUser = ContentUser.noneUser
    /**
     * A new object is built on every access, so changes made to it are not kept in this record.
     */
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

    fun isLike(): Int {
        return if (targetType == "comment"){
            comment?.isLike?:0
        }else{
            content?.isLike?:0
        }
    }
    val contentText:String
    get() {
        return if (targetType == "comment"){
            comment?.content?:""
        }else{
            content?.title?:""
        }
    }
    val targetContentType:ContentType?
    get() {
        // An empty targetType yields null before ContentType.getType is ever called.
        return if (targetType.isEmpty()) null else{
            ContentType.getType(targetType)
        }
    }
}
