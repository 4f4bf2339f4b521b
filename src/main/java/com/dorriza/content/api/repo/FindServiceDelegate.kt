package com.dorriza.content.api.repo

import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.content.api.service.ContentFollowService
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FindServiceDelegate<T, V>(
    private val repo: BaseRepo,
    private val key: String
) : ReadOnlyProperty<BaseRepo, T> {

    /**
     * The lookup always asks for ContentFollowService, whatever T is.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolveService(thisRef: BaseRepo, property: KProperty<*>): T {
        return repo.getService(key, ContentFollowService::class) as T
    }

    /**
     * Nothing is cached, so every property read calls repo.getService again.
     */
    override fun getValue(thisRef: BaseRepo, property: KProperty<*>): T {
        return resolveService(thisRef, property)
    }
}
