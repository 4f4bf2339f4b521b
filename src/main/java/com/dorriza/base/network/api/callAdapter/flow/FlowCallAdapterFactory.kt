/*
 * Lets service methods return Flow. get claims only Flow<T> return types. The adapter builds a
 * cold flow that runs a fresh copy of the call on each collection. awaitBody suspends on
 * Retrofit's callback until the body, an HTTP error or a network failure arrives.
 */
package com.dorriza.base.network.api.callAdapter.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Lets a service method return Flow<T>: the request runs when the flow is collected and the body
 * is emitted once; a non-2xx response fails the flow with HttpException.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) {
            return null
        }
        // A raw Flow fails with IllegalStateException, because the body type cannot be read.
        check(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        return BodyCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class BodyCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Flow<T>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Flow<T> = flow {
            // A flow may be collected again, and a Call runs only once.
            emit(call.clone().awaitBody())
        }
    }
}

internal suspend fun <T> Call<T>.awaitBody(): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                val body = response.body()
                // Unlike the Deferred adapter, an empty successful body fails here, with a
                // NullPointerException that names the url.
                if (body == null) {
                    continuation.resumeWithException(NullPointerException("Response body of ${call.request().url} is null"))
                } else {
                    continuation.resume(body)
                }
            } else {
                // A non-2xx response raises HttpException, which carries the status code and the
                // response.
                continuation.resumeWithException(HttpException(response))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resumeWithException(t)
        }
    })
}
