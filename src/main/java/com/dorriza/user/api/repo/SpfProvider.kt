/*
 * Supplier that opens the private preferences file named "user" from the held context on each
 * call.
 */
package com.dorriza.user.api.repo

import android.content.Context
import android.content.SharedPreferences

class SpfProvider(
    private val context: Context
) : () -> SharedPreferences{
    override fun invoke(): SharedPreferences {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE)
    }
}
