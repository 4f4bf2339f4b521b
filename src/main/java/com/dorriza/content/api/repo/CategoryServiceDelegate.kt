/*
 * Property delegate that hands out a CategoryService looked up in the given BaseRepo under a fixed
 * service name.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.content.api.service.CategoryService
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class CategoryServiceDelegate(private val repo: BaseRepo, private val serviceName: String) : ReadOnlyProperty<BaseRepo, CategoryService> {

    /**
     * Every read calls getService again, and thisRef and property are ignored.
     */
    override fun getValue(thisRef: BaseRepo, property: KProperty<*>): CategoryService =
            repo.getService(serviceName, CategoryService::class)
}
