package com.talberia.user.model

/**
 * 认证状态
 */
data class AuthStatus(
    /**
     * 审核进度
     */
    val reviewStatus: String
)
