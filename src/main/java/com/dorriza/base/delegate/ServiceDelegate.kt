/*
 * Fetches a service from baseRepo.getService by path and class on the first read of value and
 * caches it in service. Later reads reuse that instance.
 */
package com.dorriza.base.delegate

import com.dorriza.base.network.repo.BaseRepo
import kotlin.reflect.KClass

class ServiceDelegate<T : Any>(
    val baseRepo: BaseRepo,
    val kclass: KClass<T>,
    val path: String
) : Lazy<T> {

    var service: T? = null
    override val value: T
        get() {
            return service ?: baseRepo.getService(path, kclass).apply {
                service = this
            }
        }

    override fun isInitialized(): Boolean = service != null
}
