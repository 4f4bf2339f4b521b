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

    /**
     * Runs once per interceptor, so the timestamp header holds the construction time and is not
     * renewed on each request.
     */
    init {
        ApiManager.headers["source"] = "android"
        ApiManager.headers["timestamp"] = System.currentTimeMillis().toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        builder.a("build", versionCode.toString())
        builder.a("version", versionName)

        builder.a(
            "device",
            "${Build.BRAND} ${Build.MODEL} And${Build.VERSION.RELEASE} API${Build.VERSION.SDK_INT}"
        )

        builder.a("channel", context.getAppMetaData().getString("JBENG_CHANNEL").toString())

        // Shared headers are added after the fixed ones, so a shared key equal to a fixed name may
        // be added twice.
        for ((key, value) in ApiManager.headers) {
            builder.a(key, value)
        }
        builder.a("User-Agent", WebSettings.getDefaultUserAgent(context))
        builder.a("Language", getLocaleTag())
        val url = chain.request().url()
        val path = url.h()

        // 去掉路径末尾的 "/"
        if (path.endsWith("/") && !ApiManager.initialized) {
            builder.url(
                HttpUrl.Builder().y(url.I()).l(url.n()).B(url.K())
                    .s(url.B()).k(url.l()).f(url.f()).q(url.t()).g(url.g())
                    .j(url.k())
                    .h(path.subSequence(0, path.length - 1).toString()).v(url.C())
                    .build())
        }
        return chain.proceed(builder.build())

    }
}
