/*
 * String helpers: resource lookup that returns text instead of throwing, first-letter case
 * changes, and UTF-8 URL encoding and decoding.
 */
package com.dorriza.base.ktx

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * The string resource, or "" when the id is 0 or not found.
 */
fun Context.resString(@StringRes id: Int): String {
    // Catches Resources.NotFoundException from a bad id, along with any other exception.
    return try {
        if (id == 0) "" else getString(id)
    } catch (e: Exception) {
        ""
    }
}

/**
 * First character in upper case: "code" gives "Code".
 */
fun String.capitalize(): String = replaceFirstChar { it.uppercaseChar() }

/**
 * First character in lower case: "Code" gives "code".
 */
fun String.decapitalize(): String = replaceFirstChar { it.lowercaseChar() }

/**
 * URLEncoder uses form encoding: a space becomes +, not %20, so "a b" gives "a+b".
 */
fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

/**
 * A malformed escape such as "%zz" makes URLDecoder throw IllegalArgumentException.
 */
fun String.urlDecode(): String = URLDecoder.decode(this, "UTF-8")

/**
 * The string resource through the fragment's context, or "" when it is not attached.
 */
fun Fragment.fragmentString(@StringRes id: Int): String = context?.resString(id) ?: ""
