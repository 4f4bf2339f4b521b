/*
 * Property delegate that hands out a SearchService looked up in the given BaseRepo under a fixed
 * service name.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.content.api.service.SearchService
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SearchServiceDelegate(private val repo: BaseRepo, private val serviceName: String) : ReadOnlyProperty<BaseRepo, SearchService> {

    /**
     * Each read repeats the getService lookup, and thisRef and property go unused.
     */
    override fun getValue(thisRef: BaseRepo, property: KProperty<*>): SearchService =
            repo.getService(serviceName, SearchService::class)
}
