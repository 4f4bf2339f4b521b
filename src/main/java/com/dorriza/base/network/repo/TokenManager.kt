/*
 * Keeps one token per auth key in the "token" preferences. A single process-wide instance is built
 * lazily and holds only the preferences of the application context.
 */
package com.dorriza.base.network.repo

import android.content.Context
import android.content.SharedPreferences

/**
 * Stored auth tokens, one per auth key (ApiManager.getAuthValue of the base url), kept in the
 * "token" preferences.
 */
class TokenManager private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("token", Context.MODE_PRIVATE)

    fun getToken(key: String): String? = preferences.getString(key, null)

    fun saveToken(key: String, token: String) {
        preferences.edit().putString(key, token).apply()
    }

    /**
     * (auth key, token) of every stored token.
     */
    fun getTokens(): List<Pair<String, String>> =
        preferences.all.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }

    fun clear() {
        // Removes every stored token at once, for all auth keys.
        preferences.edit().clear().apply()
    }

    companion object {
        @Volatile
        private var instance: TokenManager? = null

        @JvmStatic
        fun getInstance(context: Context): TokenManager =
            instance ?: synchronized(this) {
                instance ?: TokenManager(context).also { instance = it }
            }
    }
}

fun Context.tokenManager(): TokenManager = TokenManager.getInstance(this)
