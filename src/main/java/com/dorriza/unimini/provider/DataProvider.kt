/*
 * Backs a content provider, and companion helpers for it, that let processes read and write two
 * SharedPreferences files and a log through content URIs. The URIs use the authority
 * "<applicationId>.DataProvider". onCreate opens the "uni" and "uniCustomParam" preference files
 * and registers the paths data, log and customParam under codes 1, 2 and 5. insert and query then
 * dispatch on those codes. Callers use the companion helpers to build URIs and ContentValues.
 * Query results come back as MatrixCursors in which row i fills only column i.
 */
package com.dorriza.unimini.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Parcelable
import com.google.gson.Gson
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.ktx.getMetaData
import com.dorriza.unimini.JBUniMini
import java.io.Serializable

class DataProvider : ContentProvider() {

    /**
     * Set in onCreate from the "uni" file; written through the data path and read back by the data
     * query.
     */
    var uniPrefs: SharedPreferences? = null

    /**
     * Set in onCreate from "uniCustomParam"; holds string pairs written and read through the
     * customParam path.
     */
    var customPrefs: SharedPreferences? = null

    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    companion object {

        fun getCustomParamUri(context: Context): Uri {
            val applicationId = context.getAppMetaData().getString("applicationId")
            return Uri.parse("content://${applicationId}.DataProvider/customParam")
        }

        // Relies on the diagonal cursor layout from query. For columns [a, b], row 0 holds a and
        // row 1 holds b, so the i-th moveToNext lines up with the i-th column. A null cursor
        // yields an empty map.
        fun getCustomParams(context:Context):Map<String,String>{
            val cursor = context.contentResolver.query(
                getCustomParamUri(context),
                null, null,
                null,
                null
            )
            val hashMap = hashMapOf<String,String>()
            // Each row carries the value of one column, so the cursor advances once per column
            cursor?.columnNames?.forEach { name ->
               val index =  cursor.getColumnIndex(name)
                if(cursor.moveToNext()){
                    hashMap[name] = cursor.getString(index)
                }
            }
            return hashMap
        }

        // Projecting only the key gives a one-row, one-column cursor, so column 0 is that key's
        // value, or "" if it is unset; a null cursor returns null.
        fun getCustomParam(context: Context,key:String):String?{
            val cursor = context.contentResolver.query(
                getCustomParamUri(context),
                arrayOf(key), null,
                null,
                null
            )
            cursor?.moveToNext()
            return cursor?.getString(0)
        }

        fun getDataUri(context: Context): Uri {
            val applicationId = context.getAppMetaData().getString("applicationId")
            return Uri.parse("content://${applicationId}.DataProvider/data")
        }

        /**
         * 写入日志
         */
        fun writeLog(context: Context, msg: String) {
            context.contentResolver.insert(getLogUri(context), ContentValues().apply {
                put("log", msg)
            })
        }

        fun getLogUri(context: Context): Uri {
            val applicationId = context.getAppMetaData().getString("applicationId")
            return Uri.parse("content://${applicationId}.DataProvider/log")
        }

        // String, the number types, Boolean and ByteArray are stored directly. Any other
        // Serializable or Parcelable is stored as its Gson JSON string. Since String is matched
        // first, it is never JSON-encoded; null and unmatched types become a null column.
        fun putValue(values: ContentValues, name: String, value: Any?) {
            when (value) {
                is String -> values.put(name, value)
                is Int -> values.put(name, value)
                is Double -> values.put(name, value)
                is Long -> values.put(name, value)
                is Float -> values.put(name, value)
                is Short -> values.put(name, value)
                is Byte -> values.put(name, value)
                is Boolean -> values.put(name, value)
                is ByteArray -> values.put(name, value)
                is Serializable -> values.put(name, Gson().toJson(value))
                is Parcelable -> values.put(name, Gson().toJson(value))
                else -> values.putNull(name)
            }
        }

        // Goes through insert code 1, where savePreference keeps only String, Int, Boolean, Long
        // and Float. For example, saveData(ctx, "count", 3) stores an Int, while a Double value
        // reaches no branch and is not saved.
        fun saveData(context: Context, name: String, value: Any?) {
            val values = ContentValues()
            putValue(values, name, value)
            context.contentResolver.insert(getDataUri(context), values)
        }
    }

    /**
     * The branch follows the runtime type held in ContentValues, so the value's type in "uni"
     * matches what putValue stored; a type without a branch writes nothing.
     */
    private fun savePreference(values: ContentValues, key: String) {
        val value = values.get(key)
        when (value) {
            is String -> uniPrefs?.edit()?.putString(key, value)?.apply()
            is Int -> uniPrefs?.edit()?.putInt(key, value)?.apply()
            is Boolean -> uniPrefs?.edit()?.putBoolean(key, value)?.apply()
            is Long -> uniPrefs?.edit()?.putLong(key, value)?.apply()
            is Float -> uniPrefs?.edit()?.putFloat(key, value)?.apply()
        }
    }

    /**
     * Creates one row per name and lets function fill that row. For names ["a", "b"], callers add
     * "a" to row 0 and "b" to row 1, leaving the other cells null.
     */
    private fun buildCursor(
        names: Array<out String>,
        function: MatrixCursor.RowBuilder.(name: String) -> Unit
    ): Cursor {
        val cursor = MatrixCursor(names)
        names.forEach {
            val row = cursor.newRow()
            function.invoke(row, it)
        }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        TODO("Not yet implemented")

    override fun getType(uri: Uri): String? = TODO("Not yet implemented")

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        when (uriMatcher.match(uri)) {
            //请求插入数据
            1 -> {
                // Each key is saved with its own edit and apply call.
                values?.keySet()?.forEach { key ->
                    savePreference(values, key)
                }
                return uri
            }
            // A missing "log" value is logged as "" rather than skipped.
            2 -> {
                JBUniMini.log(values?.getAsString("log") ?: "")
            }
            // One pair is stored per insert, read from the "key" and "value" entries.
            5 -> {
                values?.apply {
                    val key = values.getAsString("key")
                    val value = values.getAsString("value")
                    customPrefs?.edit()?.putString(key, value)?.apply()
                }
            }
        }
        // Only the data path returns the uri; log, customParam and unmatched URIs all return null.
        return null
    }

    override fun onCreate(): Boolean {
        uniPrefs = context?.getSharedPreferences("uni", Context.MODE_PRIVATE)
        customPrefs = context?.getSharedPreferences("uniCustomParam", Context.MODE_PRIVATE)
        val authority = "${context?.getMetaData()?.getString("applicationId")}.DataProvider"
        uriMatcher.addURI(authority, "data", 1)
        uriMatcher.addURI(authority, "log", 2)
        uriMatcher.addURI(authority, "customParam", 5)
        // The codes registered here must match the when branches in insert and query.
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        var cursor: Cursor? = null
        when (uriMatcher.match(uri)) {
            // A null projection becomes an empty array, which yields a cursor with no columns and
            // no rows.
            1 ->
                //请求查询数据
                cursor = buildCursor(projection ?: arrayOf()) {
                    // The data path returns every column as a String with "" as default; values
                    // saved as Int, Boolean, Long or Float are returned as their string form.
                    add(it, uniPrefs?.all?.let { all -> all[it]?.toString() ?: "" })
                }

            5 -> {
                // With no projection, every stored key becomes a column and gets its own row, the
                // layout getCustomParams reads back; if customPrefs is null, the result is null.
                cursor = if (projection == null) {

                    val allValue = customPrefs?.all
                    val cursor =  if (null != allValue) {
                        val names = allValue.keys.toTypedArray()
                        val cursor = MatrixCursor(names)
                        allValue.keys.forEach { key ->
                            val row = cursor.newRow()
                            row.add(key, customPrefs?.getString(key, ""))
                        }
                        cursor
                    }else{
                        null
                    }
                    cursor
                } else {
                    // With a projection, only the named keys are returned; missing keys read as
                    // "".
                    buildCursor(projection) {
                        add(it, customPrefs?.getString(it, ""))
                    }
                }
            }


        }
        return cursor
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = TODO("Not yet implemented")

}
