/*
 * Per-user subscription flag for a service target type; displayName is read-only.
 */
package com.dorriza.im.model.po

import com.dorriza.base.model.BaseModel

class PushSubscribesPO : BaseModel() {
    var userId: Long = 0
    var serviceTargetType: String? = null
    val displayName = ""
    var isSubscribe = 0
}
