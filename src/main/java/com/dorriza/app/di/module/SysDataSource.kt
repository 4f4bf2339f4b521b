/*
 * Serves the sys module's actions by forwarding them to SettingRepo and packing the results into
 * Bundles. request returns LiveData for checkPayState, subSetting and setting, and null for any
 * other action. requestSync suspends for those three plus param and writes into the Bundle
 * obtained from the base class. The repository is looked up through a Hilt entry point via
 * requireContext on every access, so a context must be available before any request.
 */
package com.dorriza.app.di.module

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.base.di.dataRequest.DataService
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.utils.gson
import com.dorriza.base.utils.toJson

import dagger.hilt.android.EntryPointAccessors

import org.json.JSONObject

class SysDataSource : DataService() {

    override val moduleName: String get() {
        return "sys"
    }

    interface DataServiceEntryPoint {
        val settingRepo: SettingRepo
    }

    val settingRepo: SettingRepo
        get() {
            val hiltEntryPoint = EntryPointAccessors.fromApplication(requireContext(), DataServiceEntryPoint::class.java)
            return hiltEntryPoint.settingRepo
        }

    override fun request(action: String, params: Bundle): LiveData<Bundle>? {
        var data: LiveData<Bundle>? = null
        when (action) {
            "checkPayState" -> {
                // The liveData block runs the suspend checkPayState call once the LiveData becomes
                // active and emits a single Bundle; both outcomes carry code, success adds data
                // and failure adds message.
                data = liveData {
                    // A missing num falls back to an empty string rather than failing.
                    val resource = settingRepo.checkPayState(params.getString("num") ?: "")
                    if (resource.status == SUCCESS) {
                        emit(bundleOf("code" to resource.code, "data" to resource.data))
                    } else {
                        emit(bundleOf("code" to resource.code, "message" to resource.message))

                    }
                }
            }
            "subSetting" -> {
                // Each repository emission is mapped to a Bundle: message is the literal success
                // on SUCCESS and the repository's message otherwise, and value holds the raw data.
                data = settingRepo.getSetting(params.getString("key") ?: "", params.getString("subKey") ?: "").map { resource ->
                    var message = if (resource.status == SUCCESS) "success" else resource.message
                    bundleOf("message" to message, "code" to resource.code, "value" to resource.data)
                }
            }
            "setting" -> {
                data = settingRepo.getSettings(params.getString("key") ?: "").map { resource ->
                    var message = if (resource.status == SUCCESS) "success" else resource.message
                    // valueMap is serialized to a JSON string; if either data or valueMap is null,
                    // null is stored under data.
                    bundleOf("message" to message, "code" to resource.code, "data" to resource.data?.valueMap?.let { it.toJson() })
                }
            }
        }
        // Unknown actions reach here with data still null.
        return data
    }


    override suspend fun requestSync(action: String, params: Bundle): Bundle {
        // Starts from the base class result, so unknown actions return it unchanged.
        val result = super.requestSync(action, params)
        when (action) {
            "checkPayState" -> {
                val resource = settingRepo.checkPayState(params.getString("num",""));
                result.putInt("code", resource.code)
                result.putString("message", resource.message)
                if (resource.status == SUCCESS) {
                    // Null data on success is stored as 0.
                    result.putInt("data", resource.data ?: 0)
                }
            }
            "subSetting" -> {
                val resource = settingRepo.getSettingAsync(params.getString("key") ?: "", params.getString("subKey")
                        ?: "");
                result.putInt("code", resource.code)
                result.putString("message", resource.message)
                if (resource.status == SUCCESS) {
                    result.putString("value", resource.data)
                }
            }

            "setting" -> {
                val resource = settingRepo.getSettingsAsync(params.getString("key") ?: "");
                if (resource.status == SUCCESS) {
                    // When data or valueMap is null, an empty JSON object is sent.
                    setResultData(result, JSONObject(resource.data?.valueMap?.let { it.toJson() } ?: "{}"))
                } else {
                    // Failure still sends an empty JSON object, together with the repository's
                    // code and message.
                    setResultData(result, JSONObject(), resource.code, resource.message)
                }

            }
            "param" -> {
                val resource = settingRepo.getParams(params.getString("key",""));
                // The data entry is a nested Bundle whose own data key holds the Gson JSON string;
                // code and message are written whether or not the call succeeded.
                result.putBundle("data", bundleOf("data" to gson().toJson(resource.data)))
                result.putInt("code", resource.code)
                result.putString("message", resource.message)
            }
        }
        return result
    }

}
