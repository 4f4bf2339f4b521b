/*
 * Holds the settings screen's logout call, which goes through the injected RequestHandler.
 */
package com.dorriza.app.ui.fragment.setting

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.dorriza.base.di.dataRequest.RequestHandler
import com.dorriza.base.viewmodel.UIViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppSettingModel @Inject constructor(app: Application, private val handler: RequestHandler) :
    UIViewModel(app) {

    fun logout(owner: LifecycleOwner) {
        // The empty observer ties the request's LiveData to the owner's lifecycle and discards
        // every value it emits.
        handler.requestLiveData("/user/logout").observe(owner) { }

    }


}
