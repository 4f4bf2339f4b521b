package com.talberia.user.model

/**
 * 钱包明细
 *
 * @param type 类型
 * @param balance 已入账
 * @param underway 进行中
 * @param frozen 冻结
 * @param withdrawn 已提现
 * @param borrow 可借款额度
 *
 */
data class Wallet(
    val type: String,
    val balance: Float,
    val underway: Float,
    val frozen: Float,
    val withdrawn: Float,
    val borrow: Float
)
