@file:JvmName("GsonAccess")

package com.dorriza.base.utils

import com.google.gson.Gson

/**
 * Same instance as [gson]; kept in its own file because the property's JVM getter has this name.
 */
fun getGson(): Gson = gson
