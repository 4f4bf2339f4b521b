/*
 * Holds one user record as a data class; only userId and both timestamps are required, and here
 * targetType is a plain String.
 */
package com.dorriza.im.model.chat.db

import java.util.Date

data class UserEntity(
        val userId: String,
        val nickname: String? = null,
        val avatar: String? = null,
        val isDelete: Int = 0,
        val targetId: String? = null,
        val targetType: String? = null,
        val targetPath: String? = null,
        val createTime: Date,
        val updateTime: Date
)
