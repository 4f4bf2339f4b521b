/*
 * Contract for path-routed data requests. Results come back as LiveData of a Bundle, as a
 * suspending Bundle, or as a Resource decoded with a Gson TypeToken. The params bundle may be
 * omitted.
 */
package com.dorriza.base.di.dataRequest

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.google.gson.reflect.TypeToken
import com.dorriza.base.model.api.Resource

/**
 * 数据处理
 *
 */
interface RequestHandler {

    fun requestLiveData(path: String, bundle: Bundle? = null): LiveData<Bundle>

    suspend fun requestSync(path: String, bundle: Bundle? = null): Bundle

    suspend fun <T> requestResource(
        path: String,
        bundle: Bundle? = null,
        typeToken: TypeToken<T>
    ): Resource<T?>
}
