/*
 * Looks up RoleService through the repo passed to the constructor, under the configured name, each
 * time the delegated property is read.
 */
package com.dorriza.role.api.user.repo

import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.role.api.user.RoleService
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RoleServiceDelegate(private val repo: BaseRepo, private val name: String) : ReadOnlyProperty<Any?, RoleService> {


    private fun findService(thisRef: BaseRepo, property: KProperty<*>): RoleService {
        return repo.getService(name, RoleService::class)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): RoleService {
        // The cast throws unless the property's owner is a BaseRepo.
        return findService(thisRef as BaseRepo, property)
    }
}
