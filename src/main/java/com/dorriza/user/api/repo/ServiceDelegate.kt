package com.dorriza.user.api.repo

import com.dorriza.base.network.repo.BaseRepo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Resolves the service from the repo given to the constructor, not from thisRef, and looks it up
 * again on each read.
 */
class ServiceDelegate<out T, in V> (
    private val repo:BaseRepo,
    private val name:String
):ReadOnlyProperty<BaseRepo, T> {

    override fun getValue(thisRef: BaseRepo, property: KProperty<*>): T {
         return lookupService(thisRef,property)
    }

    /**
     * The service asked for is the property's declared type; the result is an unchecked cast to T.
     */
    private fun lookupService(thisRef: BaseRepo, property: KProperty<*>)=
        (repo.getService(name,property.returnType.classifier as KClass<*>) as T)



}
