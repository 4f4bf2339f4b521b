/*
 * Reads a window's soft input mode and tests whether every bit of a flag is set.
 */
package com.jalvolix.exbar

import android.view.Window

internal infix fun Window.hasSoftInputMode(flag: Int): Boolean {
    return (softInputMode and flag) == flag
}

@Suppress("DEPRECATION")
internal val Window.softInputMode: Int
    get() = attributes.softInputMode
