/*
 * A cache-use strategy that answers 2 for every key, allowed or not.
 */
package com.dorriza.base.network.data.cache

object Both : UseCacheStrategy {
    override fun resolveUse(key: String, allowed: Boolean): Int {
        return 2
    }
}
