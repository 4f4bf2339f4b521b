package com.dorriza.base.ktx

import com.dorriza.base.model.api.Result
import com.dorriza.base.utils.fromMap
import com.dorriza.base.utils.gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

fun <G, T> Flow<Result<T>>.mapData(body: (T) -> G): Flow<Result<G>> {
    // A hand-built cold Flow: each collect re-collects upstream and maps each Result in order,
    // keeping non-data results via mapResult.
    return object : Flow<Result<G>> {
        override suspend fun collect(collector: FlowCollector<Result<G>>) {
            this@mapData.collect {
                collector.emit(it.mapResult { d -> body.invoke(d) })
            }
        }
    }
}

//一般网络请求的返回数据模式
fun <T> Flow<Result<Map<String, Any?>>>.mapToData(type: Type): Flow<Result<T>> {
    // The raw map is converted to the target type through the shared gson instance after the
    // request finishes.
    return mapData {
        gson.fromMap<T>(it, type) as T
    }
}
