/*
 * Resolves a base url and builds a Retrofit service through ApiManager.createService. getService
 * tries baseUrl, then hitokotoBaseUtl, then the app's configured url, and create fails when none
 * is found.
 */
package com.dorriza.base.network.repo

import android.content.Context
import com.dorriza.base.Config
import com.dorriza.base.model.BaseUrl
import com.dorriza.base.network.api.ApiManager
import kotlin.reflect.KClass

/**
 * Builds Retrofit services: base url + @ServicePath of the service + the given path.
 */
object ServiceManager {

    fun <T : Any> create(context: Context, path: String, kClass: KClass<T>, baseUrl: BaseUrl?): T {
        val base = baseUrl
            ?: throw IllegalStateException("No base url for ${kClass.qualifiedName}: set a ModuleApiBaseUrl")
        return ApiManager.createService(context, serviceUrl(base, kClass, path), kClass.java)
    }

    fun <T : Any> getService(
        context: Context,
        path: String = "",
        service: KClass<T>,
        baseUrl: BaseUrl? = null,
        hitokotoBaseUtl: BaseUrl? = null
    ): T = create(context, path, service, baseUrl ?: hitokotoBaseUtl ?: getBaseUrl(context))

    /**
     * The app's base url, as its ModuleApiBaseUrl setting gives it for repositories in general.
     */
    fun getBaseUrl(context: Context): BaseUrl? = Config.getBaseUrl(context, BaseRepo::class)

    fun serviceUrl(baseUrl: BaseUrl, kClass: KClass<*>, path: String = ""): String {
        // A service without @ServicePath adds no segment.
        val servicePath = kClass.java.getAnnotation(ServicePath::class.java)?.value ?: ""
        val segments = listOf(servicePath, path).map { it.trim('/') }.filter { it.isNotEmpty() }
        return baseUrl.getBaseUrl() + segments.joinToString("") { "$it/" }
    }
}
