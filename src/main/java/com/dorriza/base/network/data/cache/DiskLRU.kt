/*
 * Implements CacheStrategy on the disk cache that the application object gives, and the
 * application object must be a BaseApp or the cast fails. Every call first maps its key through
 * diskKey, so put, contains, get and evict all agree on the stored name. With no disk cache, put
 * does nothing, contains and evict return false, and get returns null.
 */
package com.dorriza.base.network.data.cache

import android.content.Context
import com.dorriza.base.BaseApp
import com.dorriza.base.utils.md5
import java.io.IOException
import java.lang.reflect.Type

class DiskLRU<T>(context: Context) : CacheStrategy<T> {

    private val helper = (context.applicationContext as BaseApp).getDiskCache()

    override fun put(key: String, data: T) {
        helper?.putObject(diskKey(key), data)
    }

    override fun contains(key: String): Boolean {
        return helper?.hasCachedValue(diskKey(key)) == true
    }

    override fun get(key: String, type: Type): T? {
        return helper?.getObject(diskKey(key),type)
    }

    @Throws(IOException::class)
    override fun evict(key: String): Boolean {
        return helper?.remove(diskKey(key))?:false
    }

    /** DiskLruCache takes keys of [a-z0-9_-]{1,64} only; other keys (e.g. with a type list "a,b") go by their md5. */
    private fun diskKey(key: String): String = if (KEY.matches(key)) key else md5(key)

    private companion object {
        val KEY = Regex("[a-z0-9_-]{1,64}")
    }
}
