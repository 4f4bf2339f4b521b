package com.dorriza.base.network.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dorriza.base.BaseApp
import com.dorriza.base.Config
import com.dorriza.base.ktx.mapPageResult
import com.dorriza.base.model.BaseUrl
import com.dorriza.base.model.api.IResult
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.ErrorPageResult
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.base.network.data.cache.DiskLRU
import com.dorriza.base.network.data.cache.ShelfLife
import com.dorriza.base.network.data.cache.UseCacheStrategy
import java.io.IOException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.typeOf
import com.google.gson.reflect.TypeToken
import com.dorriza.base.ktx.logError

/**
 * Base for repositories; the context backs both the disk cache and the base URL lookup, and its
 * application context must be a BaseApp.
 */
abstract class BaseRepo(val context: Context) {

    /**
     * Builds a new strategy on each call, so cache helpers share state only through what the
     * strategy persists. Subclasses override this to change how results are stored.
     */
    open fun <T> cacheStrategy(): CacheStrategy<T> = DiskLRU<T>(context)

    /**
     * The cast throws ClassCastException if the application class is not a BaseApp.
     */
    val baseApp: BaseApp get() = context.applicationContext as BaseApp

    /**
     * create api service
     */
    @Synchronized
    fun <T : Any> getService(path: String = "", kClass: KClass<T>): T {
        // The base URL is resolved from the concrete repository class, so subclasses can target
        // different hosts. This runs under the lock on every call.
        val baseUrl: BaseUrl? = Config.getBaseUrl(context, this::class)
        return ServiceManager.create<T>(context, path, kClass, baseUrl)
    }

    /**
     * delegate that provides an api service
     */
    inline fun <reified T> findService(path: String = ""): ReadOnlyProperty<BaseRepo, T> {
        // Looked up on every read, like the hand-written service delegates.
        @Suppress("UNCHECKED_CAST")
        val kClass = typeOf<T>().classifier as KClass<Any>
        return ReadOnlyProperty { thisRef, _ -> thisRef.getService(path, kClass) as T }
    }

    /**
     * Attach to Flow and PageResult.data cache the result
     * @param key the cache key
     * @param userCacheStrategy use cache strategy,Gets the cached data based on the policy
     */
    inline fun <G, reified Pg : PageResult<G>> Flow<Pg>.pageCache(
        key: String,
        userCacheStrategy: UseCacheStrategy = ShelfLife(context)
    ): Flow<PageResult<G>> {
        cacheStrategy<G>().run {
            // The whole page is stored, so a cached page keeps its paging numbers.
            @Suppress("UNCHECKED_CAST")
            val strategy = this as CacheStrategy<Pg>
            val type = object : TypeToken<Pg>() {}.type
            val remote = this@pageCache
            return flow {
                val contains = strategy.contains(key)
                val cached = if (contains) strategy.get(key, type) else null
                // 0: ignore the cache, 1: cache only, 2: cache and then remote
                val use = userCacheStrategy.resolveUse(key, contains)
                if (cached != null && use != 0) {
                    emit(cached)
                }
                if (cached == null || use == 2 || use == 0) {
                    remote.collect {
                        // Only successful pages are stored.
                        if (it.code == 0) strategy.put(key, it)
                        emit(it)
                    }
                }
            }
        }
    }


    /**
     * Discard the cached data
     * @param key the cache key
     */
    @Throws(IOException::class)
    fun <G> Flow<Result<G>>.clearCache(key:String):Flow<Result<G>>{
        cacheStrategy<G>()?.evict(key)
        return this
    }


    /**
     * DataCache
     * @param key the cache key
     * @param useCacheStrategy use cache strategy,Gets the cached data based on the policy
     */
    inline fun <reified G> Flow<Result<G>>.cache(
        key: String,
        useCacheStrategy: UseCacheStrategy = ShelfLife(context)
    ): Flow<Result<G>> {
        cacheStrategy<G>().run {
            val strategy = this
            val type = object : TypeToken<G>() {}.type
            val remote = this@cache
            return flow {
                val contains = strategy.contains(key)
                val cached = if (contains) strategy.get(key, type) else null
                // 0: ignore the cache, 1: cache only, 2: cache and then remote
                val use = useCacheStrategy.resolveUse(key, contains)
                if (cached != null && use != 0) {
                    emit(Result<G>().apply {
                        data = cached
                        code = 0
                    })
                }
                if (cached == null || use == 2 || use == 0) {
                    remote.collect {
                        // Only successful results are stored.
                        if (it.code == 0) strategy.put(key, it.data)
                        emit(it)
                    }
                }
            }
        }
    }

    /**
     * convert flow to livedata
     * @param onError custom error resolve
     * @return  a livedata
     */
    fun <G, T : Result<G>> Flow<T>.mapResource(onError: ((ApiError,Int) -> Unit)? = {m,c->}): LiveData<Resource<G>> {
        @Suppress("UNCHECKED_CAST")
        return this.onError(Result<G>() as T, errorLogger(onError)).map {
            Resource(
                status = if (it.code == 0) SUCCESS else ERROR,
                data = it.data,
                code = it.code,
                message = it.message ?: "unKnow error"
            )
        }.asLiveData()
    }

    /**
     * convert flow to livedata
     * @param onError custom error resolve
     * @return  a livedata
     */
    fun <G, T : Result<G>> Flow<T>.mapResult(onError: ((ApiError,Int) -> Unit)? = {m,c->}): LiveData<G> {
        // Only data is passed on, so a failed result reaches the observer as null.
        @Suppress("UNCHECKED_CAST")
        return this.onError(Result<G>() as T, errorLogger(onError)).map { it.data }.asLiveData()
    }

    /**
     * The given callback, or logging when there is none.
     */
    private fun Flow<*>.errorLogger(onError: ((ApiError, Int) -> Unit)?): (ApiError, Int) -> Unit =
        { apiError, status ->
            onError?.invoke(apiError, status) ?: logError("ApiError: $apiError")
        }

    /**
     * convert flow to livedata
     * @param onError custom error resolve
     * @return  a livedata
     */
    fun <G, T : PageResult<G>> Flow<T>.mapPage(onError: ((ApiError,Int) -> Unit)? = null): LiveData<T> {
        // Errors are handled before conversion, so the LiveData receives an error page instead of
        // the flow failing.
        return this.pageOnError(onError).asLiveData()
    }

    /**
     * convert Flow PageResult<B> to Flow PageResult<A>
     */
    fun <G, T> Flow<PageResult<T>>.dataMap(body: (T) -> G): Flow<PageResult<G>> {
        // Maps each upstream page as it arrives, keeping emission order.
        return flow {
            collect {
                emit(it.mapPageResult(body))
            }
        }
    }

    /**
     * if  throwable | (Result.code!=0)
     * @param onError custom error resolve
     * @return  a new flow with data setting error
     */
    fun <G, T : PageResult<G>> Flow<T>.pageOnError(onError: ((ApiError,Int) -> Unit)? = null): Flow<T> {
        return this.onEach {
            // Pages with a non-zero code still pass downstream unchanged; onError only reports
            // them.
            if (it.code != 0) {
                val message = it.message ?: "unKnow error"
                val apiError = ApiError(message, it.code)
                // The request itself succeeded, so 200 is passed as the status for a
                // business-level error.
                onError?.invoke(apiError,200)
            }
        }.catch {
            // The catch covers only upstream exceptions, and the flow completes after the single
            // fallback emission.
            val (apiError, status) = Config.resolveError(it)
            it.printStackTrace()
            onError?.invoke(apiError,status)
            // Carries the resolved error code and message so collectors can tell this page from a
            // real one.
            val errorApiModel = ErrorPageResult<G>()
            errorApiModel.code= apiError.errorValue
            errorApiModel.message= apiError.message
            emit(errorApiModel as T)
        }
    }

    /**
     * if  throwable |( Result.code!=0)
     * @param onError custom error resolve
     * @return  a new flow with data setting error
     */
    fun <T : IResult> Flow<T>.superOnError(onError: ((ApiError,Int) -> Unit)? = null): Flow<T> {
        return this.onEach {
            if (it.code != ErrorCode.success.value) {
                onError?.invoke(ApiError(it.message ?: "unKnow error", it.code), 200)
            }
        }.catch {
            // Without a value to put in place, the flow just ends after reporting the error.
            val (apiError, status) = Config.resolveError(it)
            onError?.invoke(apiError, status)
        }
    }

    /**
     * if throwable | (Result.code!=0)
     * @param onError custom error resolve
     * @param data set Result#Code and Result#Message
     * @return a new flow with data setting error
     */
    fun <T : IResult> Flow<T>.onError(data: T, onError: ((ApiError,Int) -> Unit)?): Flow<T> {
        return this.onEach {
            // Success is judged against ErrorCode.success rather than a literal 0.
            if (it.code != ErrorCode.success.value) {
                val message = it.message ?: "unKnow error"
                // The item is still emitted; only the callback sees the error.
                onError?.invoke(ApiError(message, it.code),200)
            }
        }.catch {
            val (apiError, status) = Config.resolveError(it)
            onError?.invoke(apiError,status)
            // Mutates the caller's instance, so reusing one data object across flows makes them
            // share the last error.
            data.apply {
                code = apiError.errorValue
                message = apiError.message
            }
            // Replaces the failure with one value and ends the flow, so collectors do not receive
            // the exception.
            emit(data)
        }
    }

}
