/*
 * Keeps the cookie string in the "session" preferences of the application context and writes it
 * from response headers. When nothing is stored, getCookie returns an empty string and
 * sessionValue returns null.
 */
package com.dorriza.base.network.repo

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Headers

/**
 * The session cookie ("name=value" pairs of the Set-Cookie headers of a SAVE response), sent back
 * as the Cookie header of every request.
 */
class SessionRepository(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("session", Context.MODE_PRIVATE)

    fun getCookie(): String = preferences.getString(KEY_COOKIE, null) ?: ""

    fun sessionValue(): String? = preferences.getString(KEY_COOKIE, null)

    /**
     * True whenever any cookie is stored.
     */
    val isLoggedIn: Boolean
        get() = getCookie().isNotEmpty()

    /**
     * Keeps the cookies of the response; a response without Set-Cookie keeps the stored session.
     */
    fun save(headers: Headers) {
        val cookies = headers.values("Set-Cookie")
            .map { it.substringBefore(";").trim() }
            .filter { it.isNotEmpty() }
        if (cookies.isNotEmpty()) {
            preferences.edit().putString(KEY_COOKIE, cookies.joinToString("; ")).apply()
        }
    }

    fun clear() {
        preferences.edit().remove(KEY_COOKIE).apply()
    }

    companion object {
        private const val KEY_COOKIE = "cookie"
    }
}

/**
 * Each call builds a new repository, but all of them read and write the same preferences file.
 */
fun getSessionRepository(context: Context): SessionRepository = SessionRepository(context)

@JvmName("sessionRepositoryOf")
fun Context.getSessionRepository(): SessionRepository = SessionRepository(this)
