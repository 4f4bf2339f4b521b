/*
 * Serves an AppService as a read-only delegated property, asking the repo captured at construction
 * for it by name on every read.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.api.AppService
import com.dorriza.base.network.repo.BaseRepo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class AppServiceDelegate(
    private val repo: BaseRepo,
    private val serviceName: String,
) : ReadOnlyProperty<BaseRepo, AppService> {
    override fun getValue(thisRef: BaseRepo, property: KProperty<*>): AppService {
        return repo.getService(serviceName, AppService::class)
    }
}
