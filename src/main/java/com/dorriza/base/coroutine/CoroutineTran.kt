/*
 * Runs a suspending transform through a UIViewModel's launchApi and publishes each result to a
 * LiveData, an ObservableField and a StateFlow. Only the LiveData is exposed for reading here.
 */
package com.dorriza.base.coroutine

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorriza.base.viewmodel.UIViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class CoroutineTran<In, Out>(private val body: suspend (In) -> Out) {

    private val liveData = MutableLiveData<Out>()

    private val observableField = ObservableField<Out>()

    private val stateFlow = MutableStateFlow<Out?>(null)

    fun request(viewModel: UIViewModel, param: In) {
        viewModel.launchApi{
            val res = body.invoke(param)
            // postValue may be called from any thread, but results that arrive in quick succession
            // may be merged into the latest one.
            liveData.postValue(res)
            observableField.set(res)
            stateFlow.value = res
        }
    }

    fun resultLiveData(): LiveData<Out> = liveData
}
