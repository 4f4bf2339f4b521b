/*
 * Routes a two-level path to a service from DataServiceManager and returns its reply as LiveData,
 * a suspended Bundle, or a JSON-parsed Resource. Every entry point runs splitPath first, which
 * throws on bad paths.
 */
package com.dorriza.base.di.dataRequest

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.gson.reflect.TypeToken
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.utils.gson

class RequestHandlerImpl(private val context: Context) : RequestHandler {

    override fun requestLiveData(path: String, bundle: Bundle?): LiveData<Bundle> {
        val target = bundle ?: bundleOf()
        val (service, request) = splitPath(path, target)
        // An unknown service gives a LiveData that never emits.
        val dataService = DataServiceManager.getService(context, service) ?: return liveData { }
        // A null from request falls back to a LiveData that emits the single requestSync result.
        return dataService.request(request, target) ?: liveData { emit(dataService.requestSync(request, target)) }
    }

    override suspend fun requestSync(path: String, bundle: Bundle?): Bundle {
        val target = bundle ?: bundleOf()
        val (service, request) = splitPath(path, target)
        val dataService = DataServiceManager.getService(context, service) ?: return bundleOf()
        return dataService.requestSync(request, target)
    }

    override suspend fun <T> requestResource(path: String, bundle: Bundle?, typeToken: TypeToken<T>): Resource<T?> {
        val target = bundle ?: bundleOf()
        val (service, request) = splitPath(path, target)
        val dataService = DataServiceManager.getService(context, service) ?: return Resource.error()
        val resource = dataService.requestSync(request, target)
        // Success needs a nested "data" bundle whose "data" string is JSON; otherwise the error
        // Resource uses "code" and "message", the message defaulting to "error".
        val mdata = resource.getBundle("data")
        return if (mdata != null) {
            Resource.success(gson().fromJson<T>(mdata.getString("data"), typeToken.type))
        } else {
            Resource(ERROR, null, resource.getInt("code"), resource.getString("message", "error"))
        }
    }

    /**
     * 解析path
     */
    fun splitPath(path: String, bundle: Bundle): Pair<String, String> {
        val uri = DataUri(path)
        val path = uri.path
        uri.parseQueryInto(bundle)
        val pathSegments = path.split("/")
        // For example "/user/info" gives ["", "user", "info"] and "user/info" gives two segments,
        // both yielding ("user", "info"); "/a/b/" gives four segments and throws.
        if (pathSegments.size == 3) run {
            return pathSegments[1] to pathSegments[2]
        }
        if (pathSegments.size == 2) {
            return pathSegments[0] to pathSegments[1]
        }
        throw RuntimeException("请求其他模块数据提供的path 必须是两级")
    }

    fun getContext() = context
}
