/*
 * Supplies the module's base URLs: release and test builds each get an HTTPS host with the path
 * set to api, whatever repository class is passed in.
 */
package com.talberia.user.twork

import com.dorriza.base.model.BaseUrl
import com.dorriza.base.network.api.ModuleApiBaseUrl
import com.dorriza.base.network.repo.BaseRepo
import kotlin.reflect.KClass

class TworkModuleApi : ModuleApiBaseUrl {
    override fun setReleaseUrl(kClass: KClass<out BaseRepo>?): BaseUrl? = BaseUrl("https", "api.release.example").apply {
        path = "api"
    }

    override fun setTestUrl(kClass: KClass<out BaseRepo>?): BaseUrl? = BaseUrl("https", "api.test.example").apply {
        path = "api"
    }

}
