/*
 * Small helpers for the locale tag, the user's private preferences file and copying a Uri into a
 * builder for edits.
 */
package com.dorriza.base.ktx

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import java.util.Locale

fun getLocaleTag(): String {
    val locale: Locale = Locale.getDefault()
    // Parts are joined with hyphens, and an empty script or country is dropped, giving for example
    // "zh-Hans-CN" or just "en".
    val tag = "${locale.language}${
        if (locale.script.isNullOrEmpty()) {
            ""
        } else {
            "${'-'}${locale.script}"
        }
    }${
        if (locale.country.isNullOrEmpty()) {
            ""
        } else {
            "${'-'}${locale.country}"
        }
    }"
    return tag;
}


fun getUserPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("user", Context.MODE_PRIVATE);
}

fun Context.getUserId(): Long {
    // Returns 0 when no id is stored.
    return getUserPreferences(this).getLong("userId", 0);
}

fun Uri.buildUri(body: Uri.Builder.() -> Unit): Uri {
    // The encoded setters run after the plain ones and replace them, so the builder keeps the
    // source's encoded parts. body then edits this copy before it is built.
    val builder = Uri.Builder()
        .scheme(scheme)
        .authority(authority)
        .path(path)
        .query(query)
        .fragment(fragment)
        .encodedAuthority(encodedAuthority)
        .encodedQuery(encodedQuery)
        .encodedFragment(encodedFragment)
        .encodedPath(encodedPath)
    body(builder)
    return builder.build()
}
