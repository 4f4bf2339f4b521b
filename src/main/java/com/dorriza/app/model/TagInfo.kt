/*
 * Links a tag to a target and role; ids are only settable inside the class.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

class TagInfo : BaseModel() {
    var tagId: Long = 0
        private set
    var targetId: Long = 0
        private set
    var roleId: Long = 0
        private set
    val tagType: String = ""
    val targetType: String = ""
}
