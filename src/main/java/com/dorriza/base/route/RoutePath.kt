/*
 * Turns a route into a normalized path and typed query values for an ARouter Postcard.
 * Config.urlMapper may rewrite the route first. resolvePath normalizes the path and keeps the
 * normalized URI in tmpUri, and collectParams merges that URI's query after the original one.
 */
package com.dorriza.base.route

import android.net.Uri
import android.os.Bundle

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.Postcard
import com.dorriza.base.Config
import com.dorriza.base.ktx.putAny

/**
 *
 * 路由路径：包装URI，支持重定向与参数收集
 *
 * - 解析URI并支持通过[Config.urlMapper]将短链/别名重定向
 * - 标准化路径（[Config.normalizePath]）与数据转换（[Config.resolveParam]）结合
 * - 提供便捷的参数注入至[Postcard]
 */
class RoutePath(private val uri: Uri) {

    /**
     * Holds the normalized URI from the last redirectPath call; collectParams reads its query and
     * then clears it.
     */
    private var tmpUri: Uri? = null

    constructor(route: String) : this(
        Uri.parse(Config.instance.urlMapper?.invoke(route) ?: route)
    )

    fun resolvePath(): String {
        val path = uri.path.toString()
        //标准化路径，并返回最终路径
        return redirectPath(Config.instance.normalizePath(path))
    }

    fun redirectPath(string: String): String {
        tmpUri = Uri.parse(string)
        return tmpUri?.path.toString()
    }

    /**
     * 收集参数到[bundle]，返回最终的[Bundle]
     */
    fun collectParams(postcard: Postcard, bundle: Bundle? = null): Bundle {
        val params = bundle ?: bundleOf()
        putQueryParams(uri, postcard, params)
        // Added after the original query, so a key found in both keeps the normalized URI's value.
        // resolvePath, which runs for each non-empty value above, also sets tmpUri.
        tmpUri?.let { putQueryParams(it, postcard, params) }
        tmpUri = null
        return params
    }

    /**
     * 从URI中解析Query参数并注入到[Postcard]
     */
    fun putQueryParams(uri: Uri, postcard: Postcard, bundle: Bundle) {
        for (key in uri.queryParameterNames) {
            uri.getQueryParameter(key)?.also {
                // Empty values are dropped, so "?a=" adds no key.
                if (it.isNotEmpty()) {
                    //参数类型转换
                    val (hasTransform, value) = Config.instance.resolveParam(resolvePath(), key, it)
                    bundle.putAny(key, if (hasTransform) value else parseValue(it))
                }
            }
        }
        postcard.with(bundle)
    }

    /**
     * 值类型推断：布尔、数字或字符串
     */
    fun parseValue(string: String): Any? {
        // Tries Int, then strict Boolean, then Long with an L suffix, then Double, then Short with
        // an S suffix, and otherwise keeps the raw string: "12"→12, "true"→true, "5L"→5L,
        // "99999999999"→Double, "7S"→7.
        return try {
            string.toInt()
        } catch (e: Exception) {
            parseBoolean(string)
        }
    }

    fun parseBoolean(string: String): Any? {
        return try {
            string.toBooleanStrict()
        } catch (e: Exception) {
            parseLong(string)
        }
    }

    fun parseNumber(string: String): Any? {
        return try {
            string.toDouble()
        } catch (e: Exception) {
            parseShort(string)
        }
    }

    fun parseLong(string: String): Any? {
        return try {
            // Only unsigned digits followed by L match. A value too large for Long makes toLong
            // throw, and the value falls through to parseNumber.
            if (Regex("[0-9]+L").matches(string)) {
                //超出范围检测，超出范围按字符串传递
                return string.replace("L", "").toLong()
            }
            parseNumber(string)
        } catch (e: Exception) {
            parseNumber(string)
        }
    }

    fun parseShort(string: String): Any? {
        return try {
            // An S value outside the Short range is passed on as the original string.
            if (Regex("[0-9]+S").matches(string)) {
                //超出范围检测，超出范围按字符串传递
                return string.replace("S", "").toShort()
            }
            string
        } catch (e: Exception) {
            string
        }
    }

}
