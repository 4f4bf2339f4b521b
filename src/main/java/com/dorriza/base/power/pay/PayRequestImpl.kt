/*
 * Sends a payment request to the PayHandler registered in Config under the provider name.
 */
package com.dorriza.base.power.pay

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorriza.base.Config
import com.dorriza.base.ktx.logError

class PayRequestImpl(context: Context) : PayRequest {


    override fun requestPayment(provider: String, payInfo: String): LiveData<Bundle> {
        val handler = Config.instance.payHandlers[provider]
        // An unknown provider logs an error and emits one empty Bundle, so observers still get a
        // result instead of nothing.
        return handler?.handlePayment(payInfo)?: liveData<Bundle> {
            logError("can't find $provider's PayHandler")
            emit(bundleOf())
        }
    }



}
