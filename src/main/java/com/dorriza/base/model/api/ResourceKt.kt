/*
 * Extensions over Resource. map builds a Resource with a new payload but the same status, code and
 * message. observeResource handles each emission in order: it hands the configuration block to
 * onLifecycle, then runs the success callback on SUCCESS. Otherwise it runs the error callback, or
 * shows the error itself when none was set.
 */
package com.dorriza.base.model.api

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.dorriza.base.ktx.onLifecycle
import com.dorriza.base.ktx.showError
import com.dorriza.base.network.repo.SUCCESS

fun <T, G> Resource<T>.map(body: (T) -> G): Resource<G> {
    return Resource(this, body(data))
}

fun <T> LiveData<Resource<T>>.observeResource(
    lifecycleOwner: LifecycleOwner,
    body: Resource<T>.() -> Unit,
) {
    observe(lifecycleOwner) { resource ->
        lifecycleOwner.onLifecycle { body(resource) }
        // Any status other than SUCCESS takes the error branch.
        if (resource.status == SUCCESS) {
            resource.successCall?.invoke(resource.data)
        } else {
            if (resource.errorCall == null) {
                // When no error callback is set, a host that is neither a FragmentActivity nor a
                // Fragment gets nothing shown.
                if (lifecycleOwner is FragmentActivity) {
                    lifecycleOwner.showError(resource.toApiError())
                } else if (lifecycleOwner is Fragment) {
                    lifecycleOwner.showError(resource.toApiError())
                }
            } else {
                resource.errorCall?.invoke(resource.toApiError(), resource.data)
            }
        }
    }
}
