/*
 * Holds intent-filter style settings (actions, categories defaulting to Intent.CATEGORY_DEFAULT,
 * priority 1000, data scheme and type) plus a mutable isLocal flag.
 */
package com.dorriza.base.model

import android.content.Intent

data class BroadCase(
    val actions: Array<String>,
    val categories: Array<String> = arrayOf(Intent.CATEGORY_DEFAULT),
    val priority: Int = 1000,
    val dataScheme: String = "",
    val dataType: String = "",
    var isLocal: Boolean = false
) {

    /**
     * Arrays are compared with contentEquals, so two instances whose arrays hold the same elements
     * in the same order are equal. isLocal is left out, so instances that differ only in that flag
     * are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BroadCase
        if (!actions.contentEquals(other.actions)) return false
        if (!categories.contentEquals(other.categories)) return false
        if (priority != other.priority) return false
        if (dataScheme != other.dataScheme) return false
        if (dataType != other.dataType) return false
        return true
    }

    /**
     * Mirrors equals by using content hashes of both arrays and skipping isLocal, so equal objects
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = actions.contentHashCode()
        result = 31 * result + categories.contentHashCode()
        result = 31 * result + priority
        result = 31 * result + dataScheme.hashCode()
        result = 31 * result + dataType.hashCode()
        return result
    }
}
