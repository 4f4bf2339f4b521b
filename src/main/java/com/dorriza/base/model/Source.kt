/*
 * The single constant's name is the lowercase text android.
 */
package com.dorriza.base.model

/**
 * Client platform sent with login calls.
 */
enum class Source {
    android
}
