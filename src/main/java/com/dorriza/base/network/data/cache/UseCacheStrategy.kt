/*
 * Turns a cache key, and whether caching is allowed, into an integer decision.
 */
package com.dorriza.base.network.data.cache

interface UseCacheStrategy {
    fun resolveUse(key: String, allowed: Boolean): Int
}
