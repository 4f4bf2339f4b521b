package com.dorriza.base.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * True when every one of [permissions] is granted.
 */
fun Context.hasAllPermissions(permissions: Array<String>): Boolean {
    return permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * The permissions of [permissions] that are not granted yet, in their order.
 */
fun Context.missingPermissionsOf(permissions: Array<String>): Array<String> {
    return permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }.toTypedArray()
}
