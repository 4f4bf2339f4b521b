/*
 * OkHttp interceptor that stamps each outgoing request with app, device and locale headers and
 * then passes it on down the chain. The build number and version name come from the constructor,
 * or from the app model when only a Context is given. Construction writes source and timestamp
 * into the header map that ApiManager shares, and every entry of that map is copied onto each
 * request. While ApiManager is not initialized, a trailing slash is removed from the request path
 * before the request proceeds.
 */
package com.dorriza.base.network.api.interceptor

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.ktx.getAppModel2
import com.dorriza.base.ktx.getLocaleTag
import com.dorriza.base.ktx.getVersionCode
import com.dorriza.base.ktx.getVersionName
import com.dorriza.base.network.api.ApiManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class AppInterceptor(
    private val context: Context,
    private val versionCode: Int,
    private val versionName: String
) : Interceptor {

    constructor(context: Context) : this(
        context,
        context.getAppModel2().getVersionCode(),
        context.getAppModel2().getVersionName()
    )

    init {
        ApiManager.getHeaders()["source"] = "android"
        // The timestamp is taken once, when the interceptor is built, so every request sends that
        // same value rather than its own send time.
        ApiManager.getHeaders()["timestamp"] = System.currentTimeMillis().toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        builder.addHeader("build", versionCode.toString())
        builder.addHeader("version", versionName)

        builder.addHeader(
            "device",
            "${Build.BRAND} ${Build.MODEL} And${Build.VERSION.RELEASE} API${Build.VERSION.SDK_INT}"
        )

        // The lookup result is turned into text with toString(), so a missing channel key is sent
        // as the text null instead of throwing.
        builder.addHeader("channel", context.getAppMetaData().getString("JBENG_CHANNEL").toString())

        // addHeader appends, so a key that is also set above is sent twice rather than replaced.
        for ((key, value) in ApiManager.getHeaders()) {
            builder.addHeader(key, value)
        }
        builder.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
        builder.addHeader("Language", getLocaleTag())
        val url = chain.request().url
        val path = url.encodedPath

        // 去掉路径末尾的 "/"
        if (path.endsWith("/") && path.length > 1 && !ApiManager.initialized) {
            // The URL is rebuilt from its encoded parts, so credentials, query and fragment pass
            // through unchanged and only the path gets shorter.
            builder.url(
                HttpUrl.Builder().scheme(url.scheme).host(url.host).port(url.port)
                    .encodedUsername(url.encodedUsername).encodedPassword(url.encodedPassword)
                    .encodedQuery(url.encodedQuery).encodedFragment(url.encodedFragment)
                    .encodedPath(path.subSequence(0, path.length - 1).toString())
                    .build())
        }
        return chain.proceed(builder.build())

    }
}
