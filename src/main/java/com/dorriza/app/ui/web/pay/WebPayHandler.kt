/*
 * Opens a web page route in pay mode carrying the payment info, and keeps the result callback here
 * so the page side can invoke it.
 */
package com.dorriza.app.ui.web.pay

import androidx.core.os.bundleOf
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.openRouteGlobalDefaults
import com.dorriza.base.ktx.urlEncode
import com.dorriza.base.power.pay.PayHandler

object WebPayHandler:PayHandler{

    /**
     * Only the latest callback is kept, because each openPayPage call replaces it.
     */
    var payCallback: ((Boolean) -> Unit)? = null
        private set

    override fun handlePayment(payInfo: String): LiveData<Bundle> {
        val result = MutableLiveData<Bundle>()
        openPayPage(payInfo) {
            // LiveData.setValue must run on the main thread, so this callback has to be invoked
            // there.
            result.value = bundleOf("isSuccess" to it)
        }
        return result
    }

    fun openPayPage(params:String,callback: (Boolean) -> Unit){
        payCallback = callback
        val path = buildPagePath("/app/webpage-page")
        // Encoding stops any & or = in the payment info from splitting the query string.
        val url = "$path?content=${params.urlEncode()}&isPayMode=true"
        openRouteGlobalDefaults(url)
    }



}
