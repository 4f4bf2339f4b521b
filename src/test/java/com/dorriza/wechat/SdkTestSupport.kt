/*
 * Shared helpers for the SDK-module tests. They write manifest meta-data for the SDK init to read,
 * and they spy on WeChat's OpenSDK api by swapping its static field for a recording proxy. They
 * also provide a plain test application and a looper-pumping wait. recordWeChatRequests must run
 * after WeChat.init, because it wraps the api that init created.
 */
package com.dorriza.wechat

import android.content.Context
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Adds [values] to the application's manifest meta-data, as the build's placeholders would. */
fun setAppMetaData(context: Context, vararg values: Pair<String, String>) {
    val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo
    // Reuses the existing bundle so earlier keys survive. When the manifest had none, a new bundle
    // is made, and assigning it back below covers that case.
    val metaData = info.metaData ?: Bundle()
    values.forEach { (key, value) -> metaData.putString(key, value) }
    info.metaData = metaData
}

/**
 * Wraps WeChat's initialised OpenSDK api so every request the app sends through it is kept in
 * [sent], together with what the OpenSDK answered.
 */
fun recordWeChatRequests(sent: MutableList<Pair<BaseReq, Any?>>) {
    val real = WeChat.api!!
    val recording = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
        val answer = method.invoke(real, *(args ?: emptyArray()))
        // Only sendReq is kept, paired with the api's answer, which for sendReq is whether the
        // OpenSDK took the request.
        if (method.name == "sendReq") sent.add(args[0] as BaseReq to answer)
        answer
    } as IWXAPI
    // set(null, …) writes the static field, so WeChat's later calls go through the proxy.
    WeChat::class.java.getDeclaredField("api").apply { isAccessible = true }.set(null, recording)
}

/** The application the SDK-module tests run in: a BaseApp with a test flavor. */
class SdkTestApp : com.dorriza.base.BaseApp() {
    override fun initAppModel() = com.dorriza.base.model.AppModel(packageName, "1.0.0", 1, "dev", false)
}

/** Runs the main looper until [done] holds, for work that crosses threads (at most [timeoutMs]). */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // done is checked first, so a condition that already holds returns at once. Past the
        // deadline, check throws IllegalStateException with "timed out".
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
