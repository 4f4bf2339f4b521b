/*
 * Serves a SearchService as a read-only delegated property. Each read asks the captured repo for
 * it by serviceName, and the thisRef receiver is not used.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.api.SearchService
import com.dorriza.base.network.repo.BaseRepo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class SearchServiceDelegate(
    private val repo: BaseRepo,
    private val serviceName: String,
) : ReadOnlyProperty<BaseRepo, SearchService> {
    override fun getValue(thisRef: BaseRepo, property: KProperty<*>): SearchService {
        return repo.getService(serviceName, SearchService::class)
    }
}
