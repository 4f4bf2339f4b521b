package com.dorriza.base.utils

import com.google.gson.Gson

/**
 * The app's shared Gson instance.
 */
val gson: Gson = Gson()

/**
 * Same instance as [gson], for callers written as a call.
 */
fun gson(): Gson = gson
