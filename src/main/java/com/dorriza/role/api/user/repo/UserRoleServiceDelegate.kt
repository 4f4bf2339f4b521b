/*
 * Fetches UserRoleService from the repo given at construction, under the configured name, on every
 * read of the delegated property.
 */
package com.dorriza.role.api.user.repo

import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.role.api.user.UserRoleService
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class UserRoleServiceDelegate(private val repo: BaseRepo, private val name: String) : ReadOnlyProperty<Any?, UserRoleService> {


    private fun findService(thisRef: BaseRepo, property: KProperty<*>): UserRoleService {
        return repo.getService(name, UserRoleService::class)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): UserRoleService {
        // The owner of the property must be a BaseRepo, or this cast throws.
        return findService(thisRef as BaseRepo, property)
    }
}
