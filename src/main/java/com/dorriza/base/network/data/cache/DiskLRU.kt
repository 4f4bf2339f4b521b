package com.dorriza.base.network.data.cache

import android.content.Context
import com.dorriza.base.BaseApp
import java.io.IOException
import java.lang.reflect.Type

class DiskLRU<T>(context: Context) : CacheStrategy<T> {

    private val helper = (context.applicationContext as BaseApp).getDiskCache()

    override fun put(key: String, data: T) {
        helper?.putObject(key, data)
    }

    override fun contains(key: String): Boolean {
        return helper?.hasCachedValue(key) == true
    }

    override fun get(key: String, type: Type): T? {
        return helper?.getObject(key,type)
    }

    @Throws(IOException::class)
    override fun evict(key: String): Boolean {
        return helper?.contains(key)?:false
    }
}
