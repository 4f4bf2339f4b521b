/*
 * Reads a data route Uri and writes its query parameters into a Bundle. Each non-empty value is
 * first offered to Config.resolveParam with the route path. If Config does not handle it, the
 * value goes through a fallback chain: Int, strict Boolean, Long with L suffix, Double, Short with
 * S suffix, then the raw string.
 */
package com.dorriza.base.di.dataRequest

import android.net.Uri
import android.os.Bundle
import com.dorriza.base.Config
import com.dorriza.base.ktx.putAny

/**
 * 解析数据路由,把query参数写进bundle
 * dataServer://[domain]/[module]?tag=boy&canDevelop=false
 *
 * Config没有处理的参数按顺序尝试转换成 Int、Boolean、Long(如10L)、Double、Short(如3S),都失败则保留字符串
 * 空的参数会被跳过
 */
class DataUri(private val uri: Uri) {

    constructor(route: String) : this(Uri.parse(route))

    /**
     * A Uri with no path gives the string "null" here, because toString is called on a nullable
     * String.
     */
    val path: String
        get() = uri.path.toString()

    fun parseQueryInto(bundle: Bundle) {
        parseQuery(uri, bundle)
    }

    /**
     * Config lookups use the path of this instance's uri, even when a different uri is passed in.
     */
    fun parseQuery(uri: Uri, bundle: Bundle) {
        uri.queryParameterNames.forEach {
            val rawValue = uri.getQueryParameter(it)
            if (rawValue.isNullOrEmpty()) return@forEach
            val result = Config.resolveParam(path, it, rawValue)
            // result.first marks that Config handled the parameter, and result.second is then used
            // as is. Examples of the fallback: "10" gives Int 10, "false" gives Boolean, "1.5"
            // gives Double, "3S" gives Short 3, "abc" stays a String.
            val value = if (result.first) result.second else parseInt(rawValue)
            bundle.putAny(it, value)
        }
    }

    private fun parseInt(string: String): Any {
        return try {
            string.toInt()
        } catch (e: Exception) {
            parseBoolean(string)
        }
    }

    private fun parseBoolean(string: String): Any {
        return try {
            string.toBooleanStrict()
        } catch (e: Exception) {
            parseLong(string)
        }
    }

    private fun parseDouble(string: String): Any {
        return try {
            string.toDouble()
        } catch (e: Exception) {
            parseShort(string)
        }
    }

    private fun parseLong(string: String): Any {
        return try {
            // Only unsigned digits match here. "-5L" fails the Double parse and the Short pattern,
            // so it stays the string "-5L". Digits beyond the Long range throw and fall through to
            // parseDouble.
            if (string.matches(Regex("[0-9]+L"))) {
                string.replace("L", "").toLong()
            } else {
                parseDouble(string)
            }
        } catch (e: Exception) {
            parseDouble(string)
        }
    }

    private fun parseShort(string: String): Any {
        return try {
            if (string.matches(Regex("[0-9]+S"))) {
                // An out-of-range value such as "40000S" throws in toShort, and the original
                // string is kept.
                string.replace("S", "").toShort()
            } else {
                string
            }
        } catch (e: Exception) {
            string
        }
    }

}
