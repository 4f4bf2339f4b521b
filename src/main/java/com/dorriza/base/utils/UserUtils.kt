package com.dorriza.base.utils

import android.content.Context
import com.dorriza.base.ktx.showToast
import com.google.gson.Gson

// Utilities the user and role modules call.

/** md5 of [text] as lower-case hex, the form the password reset sends. */
fun md5(text: String): String = text.md5()

fun json(): Gson = gson
fun jsonGson(): Gson = gson
fun jsonMapper(): Gson = gson

fun Context.showToastText(message: CharSequence?) = showToast(message)
