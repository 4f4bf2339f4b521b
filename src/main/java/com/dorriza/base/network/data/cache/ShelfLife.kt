/*
 * Decides per key whether a cached value is still fresh. It does this by keeping, in an MMKV store
 * named after the package, the time each key was last stamped. A refused use writes -1, so the
 * next check restarts the key. isFresh treats a missing or outdated stamp as stale and stamps the
 * key with the current time. With the five-minute default, a stamp at t is fresh at t+300000 ms
 * and stale at t+300001. Its methods are synchronized so stamp reads and writes do not interleave.
 */
package com.dorriza.base.network.data.cache

import android.content.Context
import com.dorriza.base.ktx.openMmkv
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit

class ShelfLife(context: Context, private val timeout: Long = defaultTimeout) :
    UseCacheStrategy {

    private val store: MMKV =
        openMmkv(context.packageName + ".cacheKey")

    // 1 when the cached value is still fresh and may be used, otherwise 0
    override fun resolveUse(key: String, allowed: Boolean): Int {
        // Expiring first makes isFresh see -1, stamp the current time and return false, so only a
        // later allowed call within the timeout gets 1.
        if (!allowed) expire(key)
        return if (isFresh(key, timeout) && allowed) 1 else 0
    }

    private fun now(): Long = System.currentTimeMillis()

    @Synchronized
    fun expire(key: String) {
        store.edit().run {
            putLong(key, -1)
            apply()
        }
    }

    // A missing or outdated timestamp is restarted at the current time
    @Synchronized
    fun isFresh(key: String, maxAge: Long): Boolean {
        val cacheTime = store.getLong(key, -1)
        val now = now()
        if (cacheTime == -1L) {
            store.edit().putLong(key, now).apply()
            return false
        } else if (now - cacheTime > maxAge) {
            store.edit().putLong(key, now).apply()
            return false
        }
        return true
    }

    companion object {
        /**
         * 5 minutes is 300,000 ms.
         */
        val defaultTimeout: Long = TimeUnit.MINUTES.toMillis(5)
    }
}
