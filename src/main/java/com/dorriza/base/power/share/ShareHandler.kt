/*
 * Contract for a share implementation that Config looks up per platform. ShareApi calls
 * bindActivity just before each share when it holds a live activity.
 */
package com.dorriza.base.power.share

import androidx.fragment.app.FragmentActivity
import com.dorriza.base.model.share.SharePlatform
import com.dorriza.base.model.share.ShareResult
import com.dorriza.base.model.share.ShareType

interface ShareHandler {
    fun getHandlerName(): String


    fun share(platform: SharePlatform, shareType: ShareType, function: ((ShareResult) -> Unit)?)

    fun bindActivity(activity: FragmentActivity)

}
