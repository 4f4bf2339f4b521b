/*
 * Builds a view intent for the market URI of the running package and starts it.
 */
package com.dorriza.app.components

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in the installed app store, where the user can rate it.
 */
object MarketUtils {

    /**
     * Throws ActivityNotFoundException when no app store can show the page (the caller turns it
     * into a toast).
     */
    fun openAppStore(context: Context?) {
        // A null context returns quietly without starting anything.
        if (context == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        // Lets a non-Activity context, such as the application, start the activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
