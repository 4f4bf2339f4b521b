/*
 * Keeps the chosen share platform, its handler from Config and a soft reference to the activity.
 * share binds that activity to the handler, then delegates to it. Without a handler, share does
 * nothing and the callback never runs.
 */
package com.dorriza.base.power.share

import androidx.fragment.app.FragmentActivity
import com.dorriza.base.Config
import com.dorriza.base.model.share.EmptyPlatform
import com.dorriza.base.model.share.SharePlatform
import com.dorriza.base.model.share.ShareResult
import com.dorriza.base.model.share.ShareType
import com.dorriza.base.utils.showShortToast
import java.lang.ref.SoftReference

class ShareApi {

    private var handler: ShareHandler? = null
    private var activityRef: SoftReference<FragmentActivity>? = null
    private var platform: SharePlatform = EmptyPlatform


    fun setPlatform(platform: SharePlatform) {
        this.platform = platform
        this.handler = Config.instance.getShareHandler(platform)

        // The toast shows only if setActivity was called first and the activity is still
        // reachable.
        if (this.handler == null) {
            activityRef?.get()?.let {
                it.showShortToast("请通过使用Config配置分享实现")
            }
        }
    }




    fun share(shareType: ShareType, function: ((state: ShareResult) -> Unit)?) {
        handler?.run {
            activityRef?.get()?.let { bindActivity(it) }
            share(platform, shareType, function)
        }
    }

    fun setActivity(activity: FragmentActivity) {
        activityRef = SoftReference(activity)
    }
}
