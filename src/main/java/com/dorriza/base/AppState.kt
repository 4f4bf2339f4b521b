/*
 * Follows activity lifecycle callbacks to track live activities and whether the app is visible. On
 * each resume it applies grayscale when the "isGrayStyle" setting is on.
 */
package com.dorriza.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dorriza.base.ktx.getSharedPreferences
import com.dorriza.base.ktx.toGrayscale

internal class AppState : Application.ActivityLifecycleCallbacks {
    val activities = mutableListOf<Activity>()
    var startedCount = 0
    var resumed = false

    /**
     * Checks both values because, when switching from A to B, A pauses before B starts, so resumed
     * is false while startedCount is still 1.
     */
    val isVisible: Boolean
        get() = resumed || startedCount > 0


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumed = false
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = true
        // Read on every resume, so a changed setting takes effect at the next resumed activity.
        val sp = activity.getSharedPreferences("setting")
        if (sp.getBoolean("isGrayStyle", false)) {
            activity.toGrayscale()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount = startedCount + 1
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount = startedCount - 1
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }
}
