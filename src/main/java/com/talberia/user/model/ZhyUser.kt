package com.talberia.user.model

/**
 * @param alipayAccount 支付宝账号
 * @param wxOpenid 微信openId
 * @param zhytUserId 用户ID
 * @param ownerId 权限人Id (个人或者企业)
 * @param ownerType 权限人类型（个人或者企业）
 */
data class ZhyUser(
    val alipayAccount: String?,
    val ownerId: Long,
    val ownerType: String,
    val wxOpenid: String?,
    val zhytUserId: String?
)
