/*
 * An insertion-ordered map that drops its oldest entry once it holds more than maxSize entries.
 */
package com.dorriza.base.ui.components

class MaxSizeHashMap<K, V>(
    private val maxSize: Int = 10
) : LinkedHashMap<K, V>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
        return size > maxSize
    }
}
