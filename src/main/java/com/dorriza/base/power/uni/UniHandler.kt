/*
 * Contract for opening the page at path under appId with Bundle args, and for receiving a
 * ShareApi.
 */
package com.dorriza.base.power.uni

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.dorriza.base.power.share.ShareApi

interface UniHandler {
    fun openPage(context: Context,owner: LifecycleOwner,appId: String, path: String, args: Bundle)

    fun setShareApi(share: ShareApi)
}
