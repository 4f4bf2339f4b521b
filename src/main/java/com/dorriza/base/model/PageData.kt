/*
 * Wraps a payload with its creation time in milliseconds and a code that defaults to -1.
 */
package com.dorriza.base.model

data class PageData<out T>(val data: T, val time: Long = System.currentTimeMillis(), val code: Int = -1)
