/*
 * Follow relation between userId and targetId, with when each side followed. followStatus is a
 * val, so it stays FollowStatus.none.
 */
package com.dorriza.content.model

import com.dorriza.base.model.BaseModel
import com.dorriza.content.model.enumType.FollowStatus

import java.util.Date

class UserFans : BaseModel(){
    var followMeTime: Date? = null
    var followOtherTime: Date? = null
    val followStatus: FollowStatus = FollowStatus.none
    var targetId : Long = 0
    var userId : Long = 0

}
