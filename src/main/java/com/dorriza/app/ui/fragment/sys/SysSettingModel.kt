/*
 * Holds the settings page's state and talks to the backend for it. The fragment sets key,
 * submitPath and settingId. loadSetting asks the repository for the settings of the current key.
 * submitSettings turns the edited map into JSON and sends it through the request handler to
 * submitPath, then maps the reply into a Resource.
 */
package com.dorriza.app.ui.fragment.sys

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.model.Setting
import com.dorriza.base.di.dataRequest.RequestHandler
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.utils.json
import com.dorriza.base.viewmodel.UIViewModel

class SysSettingModel  constructor(
    app: Application ,
    private val repo: SettingRepo ,
    private val handler: RequestHandler ,
) : UIViewModel(app){

    /**
     * Zero until the fragment copies in the id of a loaded Setting, so a submit made before any
     * load sends 0.
     */
    var settingId = 0L
    var submitPath : String? = null
    var key = ""
    var value = ""

    fun loadSetting() : LiveData<Resource<Setting>> {
        return repo.getSettings(key)
    }

    /**
     * Returns null, and sends nothing, when submitPath is null.
     */
    fun submitSettings(data : Map<String ,String>):LiveData<Resource<Any?>>? {
        // The whole map goes as one JSON string under "settingDatas", next to "settingId".
        val settingDatas = json().toJson(data)
        return submitPath?.run {
            handler.requestLiveData(this, bundleOf(
                "settingId" to settingId ,
                "settingDatas" to settingDatas
            )).map {
                val code = it.getInt("code")
                val message = it.getString("message")
                // Code 0 gives SUCCESS with a non-null placeholder payload and "success" if there
                // is no message. Any other code gives ERROR with the message or an empty string.
                if (code == 0){
                    Resource<Any?>(SUCCESS,Any(), code,message ?: "success")
                }else{
                    Resource<Any?>(ERROR,null, code, message.orEmpty())
                }
            }
        }
    }


}
