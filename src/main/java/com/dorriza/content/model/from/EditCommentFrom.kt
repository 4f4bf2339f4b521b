/*
 * Names the target and location for editing a comment, with an optional target name.
 */
package com.dorriza.content.model.from

import com.dorriza.base.model.BaseModel
import com.dorriza.content.model.enumType.CommentLocation

data class EditCommentFrom(val targetId: Long, val location: CommentLocation) : BaseModel() {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var targetName: String? = null
    fun isShortVideo(): Boolean {
        return location == CommentLocation.shortVideo
    }
}
