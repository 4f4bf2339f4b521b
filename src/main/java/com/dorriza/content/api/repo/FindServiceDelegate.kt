/*
 * Delegates a read-only property to a service looked up from the constructor's BaseRepo by key and
 * the property's declared class, repeating the lookup on every read.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.network.repo.BaseRepo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class FindServiceDelegate<T, V>(
    private val repo: BaseRepo,
    private val key: String
) : ReadOnlyProperty<BaseRepo, T> {

    /**
     * The lookup asks for the property's declared type.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolveService(thisRef: BaseRepo, property: KProperty<*>): T {
        // thisRef is ignored; only the constructor's repo is queried.
        return repo.getService(key, property.returnType.classifier as KClass<*>) as T
    }

    override fun getValue(thisRef: BaseRepo, property: KProperty<*>): T {
        return resolveService(thisRef, property)
    }
}
