/*
 * Pairs a blocked target's id with its optional profile for display.
 */
package com.dorriza.user.model

import com.dorriza.base.model.BaseModel
import com.dorriza.base.model.BaseUser

class BlockUser : BaseModel() {
    var targetId=0L
    var targetUser: BaseUser? = null
    /**
     * Gives an empty string when targetUser or its avatar is null.
     */
    fun getAvatar(): String {
        return targetUser?.avatar ?: ""
    }

    fun getName(): String {
        return targetUser?.nickname ?: ""
    }


}
