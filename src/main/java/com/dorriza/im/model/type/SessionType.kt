/*
 * Session target kinds; SessionPO.targetType starts as empty until it is set.
 */
package com.dorriza.im.model.type

enum class SessionType {
    user,
    service,
    sys_user,
    empty
}
