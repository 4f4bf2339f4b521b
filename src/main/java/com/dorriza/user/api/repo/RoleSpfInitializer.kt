/*
 * Opens the private "userRole" preferences on each call; Android returns the same instance for a
 * given name.
 */
package com.dorriza.user.api.repo

import android.content.Context
import android.content.SharedPreferences

/**
 * 角色区分
 */
internal class RoleSpfInitializer(private val context: Context): Function0<SharedPreferences> {
    override operator fun invoke(): SharedPreferences {
        return context.getSharedPreferences("userRole", Context.MODE_PRIVATE)
    }
}
