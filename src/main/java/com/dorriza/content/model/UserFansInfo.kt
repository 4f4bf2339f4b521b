/*
 * Immutable follow record whose times and status are plain strings rather than Date or enum
 * values.
 */
package com.dorriza.content.model

data class UserFansInfo(
    val followMeTime: String,
    val followOtherTime: String,
    val followStatus: String,
    val targetId: Long,
    val userId: Long
)
