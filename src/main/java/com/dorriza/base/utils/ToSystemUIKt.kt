/*
 * Launches system screens from any Context: placing or dialing a phone call, the location
 * settings, or a settings page for this app. Each adds FLAG_ACTIVITY_NEW_TASK so that a
 * non-Activity context can start it.
 */
package com.dorriza.base.utils

import android.content.Context
import android.content.Intent
import android.os.Build

fun Context.callPhone(phone:String?){
    // A null or empty number shows a toast and starts nothing.
    if(phone.isNullOrEmpty()){
        showShortToast("phone is null")
        return
    }
    // ACTION_CALL places the call directly, which Android allows only with the CALL_PHONE
    // permission, while dialPhone's ACTION_DIAL just opens the dialer.
    val intent = android.content.Intent(Intent.ACTION_CALL, android.net.Uri.parse("tel:$phone"))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.dialPhone(phone: String?) {
    if (phone.isNullOrEmpty()) {
        showShortToast("phone is null")
        return
    }
    val intent = android.content.Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:$phone"))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.openSettingsWithAppExtras(settings: String) {
    val intent = android.content.Intent(settings)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The app-details screen finds the app through a package: URI. Other settings actions get it
    // as extras, whose keys differ before Android O.
    if (settings == android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
        intent.data = android.net.Uri.fromParts("package", packageName, null)
    } else {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
            }
            else -> {
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
        }
    }
    startActivity(intent)
}

fun Context.openLocationSettings() {
    openSettings(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
}

fun Context.openSettings(settings: String) {
    val intent = android.content.Intent(settings)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (settings == android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
        intent.data = android.net.Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}
