// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library cannot load on the JVM:
// the called members only, each MMKV id stored for real in its own SharedPreferences file
// ("mmkv_<id>").
package com.tencent.mmkv

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val preferences: SharedPreferences) :
    SharedPreferences by preferences, SharedPreferences.Editor {

    fun encode(key: String, value: Boolean): Boolean = commitWith { putBoolean(key, value) }

    fun encode(key: String, value: Int): Boolean = commitWith { putInt(key, value) }

    fun encode(key: String, value: Long): Boolean = commitWith { putLong(key, value) }

    fun encode(key: String, value: Float): Boolean = commitWith { putFloat(key, value) }

    fun encode(key: String, value: String?): Boolean = commitWith { putString(key, value) }

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun decodeLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun decodeFloat(key: String, defaultValue: Float): Float = preferences.getFloat(key, defaultValue)

    fun decodeString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    private inline fun commitWith(body: SharedPreferences.Editor.() -> Unit): Boolean =
        preferences.edit().apply(body).commit()

    // MMKV is its own editor: every write is stored at once.
    override fun edit(): SharedPreferences.Editor = this

    override fun putString(key: String?, value: String?): SharedPreferences.Editor = also { commitWith { putString(key, value) } }

    override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor = also { commitWith { putStringSet(key, values) } }

    override fun putInt(key: String?, value: Int): SharedPreferences.Editor = also { commitWith { putInt(key, value) } }

    override fun putLong(key: String?, value: Long): SharedPreferences.Editor = also { commitWith { putLong(key, value) } }

    override fun putFloat(key: String?, value: Float): SharedPreferences.Editor = also { commitWith { putFloat(key, value) } }

    override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor = also { commitWith { putBoolean(key, value) } }

    override fun remove(key: String?): SharedPreferences.Editor = also { commitWith { remove(key) } }

    override fun clear(): SharedPreferences.Editor = also { commitWith { clear() } }

    override fun commit(): Boolean = true

    override fun apply() {}

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null
        private val instances = mutableMapOf<String, MMKV>()

        /**
         * Returns the root directory of the stores, as MMKV does.
         */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            synchronized(instances) { instances.clear() }
            return context.applicationContext.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV {
            val appContext = context ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return synchronized(instances) {
                instances.getOrPut(mmapID) {
                    MMKV(appContext.getSharedPreferences("mmkv_$mmapID", Context.MODE_PRIVATE))
                }
            }
        }
    }
}
