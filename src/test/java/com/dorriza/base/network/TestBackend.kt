/*
 * Connects a Robolectric application to a freshly started StubServer. The function writes the
 * channel meta-data into the shadow package info and routes every module's base URL to the local
 * server. It also clears ApiManager's cached builders. Call it before building any repo, and stop
 * the returned server when the test ends.
 */
package com.dorriza.base.network

import android.content.Context
import android.os.Bundle
import com.dorriza.base.Config
import com.dorriza.base.model.BaseUrl
import com.dorriza.base.network.api.ApiManager
import com.dorriza.base.network.api.ModuleApiBaseUrl
import com.dorriza.base.network.repo.BaseRepo
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import kotlin.reflect.KClass

/**
 * Starts the backend replacement and points the app's base-url setting at it.
 */
fun startBackend(context: Context): StubServer {
    val server = StubServer.start()
    // The manifest's meta-data: the channel AppInterceptor sends.
    shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        .applicationInfo.metaData = Bundle().apply { putString("JBENG_CHANNEL", "test") }
    // Both the release and the test URL resolve to the local server, so the app model's flavor
    // makes no difference.
    Config.setModuleApiBaseUrls(object : ModuleApiBaseUrl {
        override fun setReleaseUrl(repoClass: KClass<out BaseRepo>?) = local()
        override fun setTestUrl(repoClass: KClass<out BaseRepo>?) = local()
        // Each URL is built at call time and reads the port of this server.
        private fun local() = BaseUrl("http", "127.0.0.1", server.port).apply { path = StubServer.API_PATH }
    })
    // ApiManager builds its client once per process; each test has a new application.
    listOf("clientBuilder", "retrofitBuilder").forEach {
        // set(null, null) writes null into a static field, and the reflection fails if either
        // field name does not exist.
        ApiManager::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
    return server
}
