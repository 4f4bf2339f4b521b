/*
 * Parses a base URL into scheme, host and path. It also applies a grayscale filter to an activity
 * and reads dark mode from the configuration. Process and flavor checks are answered through the
 * AppModel held by BaseApp.
 */
package com.dorriza.base.ktx

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import com.dorriza.base.model.BaseUrl
import com.dorriza.base.utils.AppUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun parseBaseUrl(url: String): BaseUrl {
    return try {
        val httpUrl = url.toHttpUrlOrNull()
        // An unparseable URL makes toHttpUrlOrNull return null. That yields empty scheme, host and
        // path, not the catch fallback.
        val res = BaseUrl(httpUrl?.scheme ?: "", httpUrl?.host ?: "")
        res.path =
                httpUrl?.encodedPath?.let { path ->
                    when {
                        // The encoded path is trimmed of its leading and trailing slash. For
                        // example, "/api/v1/" becomes "api/v1", "/api" becomes "api", and "/"
                        // becomes "".
                        path == "/" -> {
                            ""
                        }
                        path.endsWith("/") -> {
                            path.substring(1, path.length - 1)
                        }
                        else -> {
                            path.substring(1, path.length)
                        }
                    }
                } ?: ""
        res
    } catch (e: Exception) {
        BaseUrl(
            "https",
            "error",
        )
    }
}

fun Activity.toGrayscale() {
    val paint = Paint()
    val cm = ColorMatrix()
    // Setting saturation to 0 removes all color. Because the filter is applied as a hardware layer
    // paint on the decor view, the whole window renders in gray.
    cm.setSaturation(0f)
    paint.colorFilter = ColorMatrixColorFilter(cm)
    window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

/**
 * 判断深色模式
 */
fun Context.isDarkMode(): Boolean {
    // The night bits are masked out of uiMode before comparing, so other uiMode flags do not
    // affect the result.
    return this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/**
 * 判断是否为主进程
 */
fun Context.isSameAppId(): Boolean{
    // True only when the current process name equals the applicationId, which is the main process.
    // With no AppModel the id is an empty string.
    return AppUtils.getCurrentProcessName() == getAppModel2().getAppId()
}

/**
 * 判断是否为生产版本
 */
val Context.isProdFlavor: Boolean
    get() = this.getAppModel2().isProdFlavor()
