/*
 * A keyed store of T values that can put, test, read back by reflected Type, and evict, where
 * evict may throw IOException.
 */
package com.dorriza.base.network.data.cache

import java.io.IOException
import java.lang.reflect.Type

interface CacheStrategy<T> {
    fun put(key: String, data: T)
    fun contains(key: String): Boolean
    fun get(key: String, type: Type): T?
    @Throws(IOException::class)
    fun evict(key: String): Boolean
}
