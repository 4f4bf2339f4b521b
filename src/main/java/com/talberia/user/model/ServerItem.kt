package com.talberia.user.model

/**
 * 服务
 * @param icon 图标
 * @param name 名称
 * @param targetPath 跳转路径
 * @param targetType 跳转类型
 * @param targetId  跳转id
 */
data class ServerItem(
    val icon: String,
    val name: String,
    val targetPath: String? = null,
    val targetType: String? = null,
    val targetId: String? = null
)
