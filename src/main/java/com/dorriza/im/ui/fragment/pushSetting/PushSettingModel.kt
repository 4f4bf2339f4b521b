/*
 * Holds the push-settings state: the list request goes straight to PushRepo, while subscribe and
 * unsubscribe both feed one trigger carrying the type and the wanted state. The fragment sets the
 * selected position before triggering and reads it back when getSubscribeResult emits.
 */
package com.dorriza.im.ui.fragment.pushSetting

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.map
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.im.api.repo.PushRepo
import com.dorriza.im.model.PushSubscribes
import javax.inject.Inject

class PushSettingModel @Inject constructor(
    app: Application,
    private val pushRepo: PushRepo
) : UIViewModel(app) {

    // position of the item whose subscription is being changed, -1 if none
    private var selectedPosition: Int = -1

    fun getSelectedPosition(): Int{
        return selectedPosition
    }

    fun setSelectedPosition(position: Int){
        this.selectedPosition = position
    }

    fun getSubscribes(): LiveData<Resource<List<PushSubscribes>>> {
        return pushRepo.getListSubScribes()
    }

    // emits the requested subscription state once the request succeeds
    private val subscribeTrigger = SimpleTrans.create { pair: Pair<String, Boolean> ->
        (if (pair.second) pushRepo.subscribe(pair.first) else pushRepo.unSubscribe(
                pair.first
            )
        ).map { it.map { pair.second } }
    }

    fun subscribe(type: String){
        subscribeTrigger.trigger(type to true)
    }

    /**
     * Successful responses carry the requested boolean, not the server's body, so true means the
     * type is now subscribed; the trigger is activated on each call before being returned.
     */
    fun getSubscribeResult(): LiveData<Resource<Boolean>> {
        subscribeTrigger.activate()
        @Suppress("UNCHECKED_CAST")
        return subscribeTrigger as LiveData<Resource<Boolean>>
    }

    fun unsubscribe(type: String) {
        subscribeTrigger.trigger(type to false)
    }
}
