/*
 * Declares a payment handler that reports its result as observable Bundle data.
 */
package com.dorriza.base.power.pay

import android.os.Bundle
import androidx.lifecycle.LiveData

interface PayHandler {
    /**
     * 支付请求结果
     */
    fun handlePayment(payInfo:String):LiveData<Bundle>
}
