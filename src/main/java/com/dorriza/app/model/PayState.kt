/*
 * Holds a payment result code that only this class can change.
 */
package com.dorriza.app.model

class PayState {
    /**
     * 支付结果
     */
    var success: Int = 0
        private set
}
