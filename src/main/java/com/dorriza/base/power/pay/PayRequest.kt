package com.dorriza.base.power.pay

import android.os.Bundle
import androidx.lifecycle.LiveData

/**
 * 发起支付请求
 */
interface PayRequest {

    /**
     * 请求支付
     */
    fun requestPayment(provider:String, payInfo:String): LiveData<Bundle>
}
