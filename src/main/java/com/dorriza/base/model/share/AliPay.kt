/*
 * Singleton SharePlatform built from the number 7 and two strings.
 */
package com.dorriza.base.model.share

object AliPay : SharePlatform(7, "支付宝", "alipay") {
}
