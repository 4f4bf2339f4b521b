/*
 * Contract that supplies a release or test BaseUrl for an optional repository class, and may
 * return null.
 */
package com.dorriza.base.network.api

import com.dorriza.base.model.BaseUrl
import com.dorriza.base.network.repo.BaseRepo
import kotlin.reflect.KClass

interface ModuleApiBaseUrl {
    fun setReleaseUrl(repoClass: KClass<out BaseRepo>?):BaseUrl?
    fun setTestUrl(repoClass: KClass<out BaseRepo>?):BaseUrl?
}
