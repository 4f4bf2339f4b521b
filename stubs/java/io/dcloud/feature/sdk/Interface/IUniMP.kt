// Stand-in for the DCloud UniMP SDK's running mini-program handle and splash-view hook
// (io.dcloud.feature.sdk.Interface): called members only.
package io.dcloud.feature.sdk.Interface

import android.content.Context
import android.view.View
import android.view.ViewGroup

interface IUniMP {
    val appid: String
    fun isRuning(): Boolean
    fun isShowing(): Boolean
    fun showUniMP(): Boolean
    fun hideUniMP(): Boolean
    fun closeUniMP(): Boolean
    fun sendUniMPEvent(event: String, data: Any?): Boolean
}

interface IDCUniMPAppSplashView {
    fun getSplashView(context: Context?, appId: String?, redirectPath: String?, extraData: String?): View?
    fun onCloseSplash(rootView: ViewGroup?)
}
