/*
 * Abstract hook for changing how views are inflated; create always returns a ConfigDeleteImpl for
 * the activity.
 */
package com.dorriza.base.change

import android.app.Activity

/**
 *改变一些view 的行为，如TextView、ImageView 等
 */
abstract class ConfigDelegate {

    abstract fun install()

    companion object {

        fun create(activity: Activity): ConfigDelegate {
            return ConfigDeleteImpl(activity)
        }
    }
}
