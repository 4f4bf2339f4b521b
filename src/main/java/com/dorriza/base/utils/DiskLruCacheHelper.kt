/*
 * Wraps a DiskLruCache, storing strings as UTF-8 bytes and objects as Gson JSON. The private
 * constructor's init block opens the cache, and callers reach the constructor through create.
 * Reads go through getInputStream and readString, so a missing key comes back as an empty string.
 * I/O errors are printed rather than thrown, except in remove.
 */
package com.dorriza.base.utils

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.jakewharton.disklrucache.DiskLruCache
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type

/**
 * DiskLruCache 缓存帮助类
 * 写了个静态内部类 里面可以关闭流 避免流的资源泄漏
 * 两个对象 DiskLruCache.Editor：写入时，打开输出流,修改 Snapshot:读取时，打开输入流,获取缓存
 */
class DiskLruCacheHelper private constructor(directory: File, appVersion: Int, size: Long) {

    private var cache: DiskLruCache? = null

    fun putString(key: String?, cache_string: String) {
        try {
            val editor = cache!!.edit(key)
            val boutputStream = editor.newOutputStream(0)
            writeStreamSafely(boutputStream, cache_string.toByteArray())
            editor.commit()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /*
    两个对象 DiskLruCache.Editor：写入时，打开输出流,修改 Snapshot:读取时，打开输入流,获取缓存
     */
    fun getInputStream(key: String?): InputStream? {
        try {
            // get returns null for an absent or unreadable entry, and the safe call turns that
            // into a null stream.
            return cache!!.get(key)?.getInputStream(0)
        } catch (e: IOException) {
            Log.e(TAG, "read error:" + e.message)
            e.printStackTrace()
        }
        return null
    }

    fun hasCachedValue(key: String?): Boolean {
        return !TextUtils.isEmpty(readString(key))
    }

    fun readString(key: String?): String {
        return IOUtils.readAsString(getInputStream(key) ?: return "")
    }

    fun putObject(key: String?, obj: Any?) {
        val jsonStr = Gson().toJson(obj)
        putString(key, jsonStr)
    }


    @Throws(IOException::class)
    fun remove(key: String?): Boolean {
        return cache!!.remove(key)
    }

    fun <T> getObject(key: String?, type: Type?): T? {
        val type_str = readString(key)
        // An absent key yields an empty string, which Gson parses to null.
        return Gson().fromJson(type_str, type)
    }

    private fun initCache(directory: File, appVersion: Int, size: Long) {
        try {
            if (!directory.exists()) {
                if (!directory.mkdirs()) Log.e("DiskLruCacheHelper:", "error about mkdirs...")
            }
            // The third argument, 1, is the number of values per entry, which is why every read
            // and write uses index 0.
            cache = DiskLruCache.open(directory, appVersion, 1, size)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * 1024 * 1024 * 1024 is 1,073,741,824 bytes, which fits in an Int before it widens to the
         * Long size parameter.
         */
        fun create(directory: File, appVersion: Int): DiskLruCacheHelper {
            //1G
            return DiskLruCacheHelper(directory, appVersion, 1024 * 1024 * 1024)
        }

        private fun writeStreamSafely(boutputStream: OutputStream, smSend: ByteArray?) {
            try {
                boutputStream.write(smSend)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    boutputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        private const val TAG = "DiskLruCacheHelper"
    }

    /**
     * This init must stay below the cache property. Initializers run in source order, so if it
     * came earlier the null initializer would reset the opened cache.
     */
    init {
        initCache(directory, appVersion, size)
    }
}
