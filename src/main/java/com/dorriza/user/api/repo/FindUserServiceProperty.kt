/*
 * Property delegate that supplies a UserService by calling getService on the constructor's repo
 * with the stored name on each read; the delegating BaseRepo is ignored.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.user.api.service.UserService
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FindUserServiceProperty(
    private val repo: BaseRepo,
    private val serviceName: String,
) : ReadOnlyProperty<BaseRepo, UserService> {
    override fun getValue(thisRef: BaseRepo, property: KProperty<*>)
            = repo.getService(serviceName, UserService::class)
}
