/*
 * Base Android view model that gives subclasses coroutine launches whose uncaught errors go to an
 * overridable onError, toasts and string lookups through the application, and cleanup callbacks.
 * Callbacks registered through the onCleared(lambda) overload collect in a list, and the lifecycle
 * onCleared runs them in the order they were added, then empties it.
 */
package com.dorriza.base.viewmodel

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dorriza.base.BaseApp
import com.dorriza.base.coroutine.CoroutineTran
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.showToast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

abstract class UIViewModel(app: Application) : AndroidViewModel(app) {

    fun <In, Out> coroutineTran(body: suspend (In) -> Out) = CoroutineTran(body)

    fun dispatchToast(message: String){
        getApplication<Application>().showToast(message)
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after super.onCleared; clearing the list afterwards drops the stored lambdas and
        // whatever they capture.
        cleareds.forEach { it.invoke() }
        cleareds.clear()
    }

    private val cleareds = mutableListOf<() -> Unit>()

    fun onCleared(cleared: () -> Unit) {
        cleareds.add(cleared)
    }

    /**
     * Empty by default, so exceptions from launchApi are dropped unless a subclass overrides this.
     */
    open fun onError(exception: Throwable) {

    }

    // Errors thrown by the launched body are passed to onError
    fun launchApi( context: CoroutineContext = EmptyCoroutineContext,
                  start: CoroutineStart = CoroutineStart.DEFAULT,
                  body: suspend CoroutineScope.() -> Unit){
        // The handler sits on the right of the plus, so it replaces any CoroutineExceptionHandler
        // the caller passed in context.
        viewModelScope.launch(context+object :AbstractCoroutineContextElement(CoroutineExceptionHandler)
        ,CoroutineExceptionHandler{
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                onError(exception)

            }

        }, start, block = body)
    }
    fun getString(@StringRes resId: Int)=getApplication<Application>().getString2(resId)

    val baseApp: BaseApp
        get() = getApplication()

    // Runs the transaction on behalf of this view model
    fun <In, Out> CoroutineTran<In, Out>.request(data: In) {
        // The label passes the enclosing view model, not the transaction receiver, as the first
        // argument.
        request(this@UIViewModel, data)
    }

}
