/*
 * Two-phase push hook: UmengConfig calls onPreInit before privacy consent, and calls init after
 * UMConfigure.init.
 */
package com.dorriza.umengcore

import android.content.Context

interface PushInit {

    fun onPreInit(context: Context)
    fun init(context: Context)
}
