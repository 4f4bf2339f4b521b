package com.talberia.user.model

/**
 * 用户个人信息
 *
 * @param applyCount 开工
 * @param serviceCount 已报单
 * @param attendanceRate 出勤率
 * @param breakCount 违约
 * @param score 评分
 */
data class TwUserInfo(
    val applyCount: Int,
    val attendanceRate: Int,
    val breakCount: Int,
    val score: Int,
    val serviceCount: Int
)
