/*
 * Exposes the push-subscription calls of PushService as LiveData of Resource. Each method takes
 * the service flow, hands onError an empty Result plus a lambda that logs the throwable, and maps
 * every Result to a Resource whose status comes from its code. asLiveData starts collecting the
 * flow once the returned LiveData gets an active observer.
 */
package com.dorriza.im.api.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.mapData
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.data.copy.DataCopy
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.data.copy.dataCopy
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.im.api.service.PushService
import com.dorriza.im.model.PushSubscribes
import com.dorriza.im.model.po.PushSubscribesPO
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.map

class PushRepo(context: Context):BaseRepo(context) {

    val service by findService<PushService>()

    fun getListSubScribes(): LiveData<Resource<List<PushSubscribes>>> {
        // copy every PO returned by the API into a PushSubscribes model
        val okFlow = service.listSubscribes().mapData { data ->
            data.map {
                it.dataCopy<PushSubscribes>()
            }
        }
        // A code of 0 gives SUCCESS and any other code, such as 500, gives ERROR. The code and
        // data pass through unchanged, and a null message becomes "unKnow error".
        val source = okFlow.onError(Result<List<PushSubscribes>>()) { throwable, _ ->
            logError(okFlow,"ApiError: $throwable")
        }.map {value->
            Resource(
                if(value.code == 0) SUCCESS else ERROR,
                value.data,
                value.code,
                (value.message?:"unKnow error")
            )
        }.asLiveData()

        return source
    }

    fun subscribe(serviceTargetType: String): LiveData<Resource<Any?>> {


        // The type string goes to the service as given, and the result is mapped the same way as
        // the list call.
        val okFlow = service.subscribe(serviceTargetType)
        val source = okFlow.onError(Result<Any>()) { throwable, _ ->
            logError(okFlow,"ApiError: $throwable")
        }.map {value->
            Resource<Any?>(
                if(value.code == 0) SUCCESS else ERROR,
                value.data,
                value.code,
                (value.message?:"unKnow error")
            )
        }.asLiveData()

        return source
    }

    fun unSubscribe(serviceTargetType: String):LiveData<Resource<Any?>> {

        // This uses the same mapping as subscribe, so callers can tell the outcomes apart only by
        // status, code and message.
        val okFlow = service.unsubscribe(serviceTargetType)
        val source = okFlow.onError(Result<Any>()) { throwable, _ ->
            logError(okFlow,"ApiError: $throwable")
        }.map {value->
            Resource<Any?>(
                if(value.code == 0) SUCCESS else ERROR,
                value.data,
                value.code,
                (value.message?:"unKnow error")
            )
        }.asLiveData()

        return source
    }
}
