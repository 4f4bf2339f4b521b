/*
 * Supplies the mini-app splash screen: a white full-screen container holding a layout chosen per
 * app id, which is removed from the root view once the splash closes.
 */
package com.dorriza.unimini

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView

/**
 * View启动默认效果
 */

class UniSplashView : IDCUniMPAppSplashView {
    /**
     * Kept so onCloseSplash can remove the container built by the latest getSplashView call.
     */
    var splashContainer:FrameLayout? = null

    override fun getSplashView(
        context: Context?,
        appId: String?,
        redirectPath: String?,
        extraData: String?
    ): View? {
        // A null context throws here.
        splashContainer = FrameLayout(context!!)
        splashContainer?.setBackgroundColor(Color.WHITE)
        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER

        // Uses the layout registered for this appId in versionCodes, else the empty splash layout.
        val splashLayout = JBUniMini.versionCodes[appId] ?: R.layout.uni_spalsh_empty

        splashContainer?.addView(
            LayoutInflater.from(context).inflate(splashLayout,splashContainer,false),
            layoutParams
        )
        return splashContainer
    }

    override fun onCloseSplash(rootView: ViewGroup?) {
        //启动界面关闭，移除添加的有关view
        if (rootView == null) {
            return
        }
       // Removes only the container from the most recent getSplashView call.
       rootView.removeView(splashContainer)
    }
}
