package com.dorriza.user.api.repo

import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.user.api.service.AddressService
import kotlin.properties.ReadOnlyProperty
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
     * The result is an unchecked cast to T.
     */
    private fun lookupService(thisRef: BaseRepo, property: KProperty<*>)=
        (repo.getService(name,AddressService::class) as T)



}
