/*
 * Runs a suspend block on a background dispatcher and turns any thrown Exception into a fallback
 * value instead of rethrowing it. mapPage returns an ErrorPageResult and withApiContext returns an
 * ERROR Resource; both take the message from the first element of Config.instance.resolveError.
 * safeWithBackground logs the exception and returns null.
 */
package com.dorriza.base.ktx

import com.dorriza.base.Config
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.ErrorPageResult
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.repo.ERROR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 分页调用
 */
internal suspend fun <G, T : PageResult<G>> mapPage(g: suspend CoroutineScope.() -> T): PageResult<G> {
    // withContext runs the block on Dispatchers.IO and then resumes the caller on the caller's own
    // context.
    return withContext(Dispatchers.IO) {
        try {
            g()
        } catch (e: Exception) {
            val apiError = Config.instance.resolveError(e).first
            ErrorPageResult<G>().apply {
                // The code is always ErrorCode.fail, whatever the exception was.
                code = ErrorCode.fail.value
                message = apiError.message
            }
        }
    }
}

//安全调用，出错时返回 null
suspend fun <T> safeWithBackground(
    context: CoroutineContext = EmptyCoroutineContext,
    g: suspend CoroutineScope.() -> T
): T? {
    // Dispatchers.Default is added last, so it replaces any dispatcher in context while the other
    // elements of context are kept.
    return withContext(context + Dispatchers.Default) {
        try {
            g()
        } catch (e: Exception) {
            logError("safe:$e")
            null
        }
    }
}

//安全调用，返回'值'
suspend fun <T> withApiContext(
    context: CoroutineContext = EmptyCoroutineContext,
    g: suspend CoroutineScope.() -> Result<T>
): Resource<T> {
    return withContext(context + Dispatchers.IO) {
        try {
            g().toResource()
        } catch (e: Exception) {
            val apiError = Config.instance.resolveError(e).first
            logError(apiError)
            // The cast of null to T is unchecked because of type erasure, so nothing is checked at
            // runtime.
            @Suppress("UNCHECKED_CAST")
            Resource(ERROR, null as T, apiError.errorValue, apiError.message)
        }
    }
}
