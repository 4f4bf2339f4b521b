/*
 * Fetches mini program info for an app id and version through UniService. The call runs inside
 * withApiContext, which turns the service Result into a Resource.
 */
package com.dorriza.unimini.api.repo

import android.content.Context
import com.dorriza.base.ktx.withApiContext
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.unimini.api.service.UniService
import com.dorriza.unimini.model.UniMiniInfo

class UniRepo (context: Context) : BaseRepo(context) {
    private val service by findService<UniService>()
    suspend fun getUniInfo(appId: String,version:String):Resource<UniMiniInfo> = withApiContext { service.fetchInfo(appId,version) }
}
