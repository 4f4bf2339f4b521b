/*
 * Serves address requests by action name, returning a LiveData that emits one Bundle built from an
 * AddressRepo call, or null for an unknown action. Each branch reads its inputs from the params
 * Bundle and calls the repository inside a liveData coroutine. It then passes the Resource to
 * emitResult, which maps it to "code" plus either "data" (JSON) or "message". The delete branch
 * builds its code/message Bundle itself.
 */
package com.dorriza.user.di

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.dorriza.base.di.dataRequest.DataService
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.utils.json
import com.dorriza.user.api.repo.AddressRepo
import com.dorriza.user.model.UserAddress
import com.dorriza.user.model.form.UserAddressForm
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class UserAddressDataService :DataService() {

    override val moduleName: String = "address"

    /**
     * Exposes AddressRepo from the singleton component so repoFrom can fetch it through the
     * application context.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DataServiceEntryPoint{
        fun getAddressRepo() : AddressRepo
    }

    override fun request(action: String, params: Bundle): LiveData<Bundle>? {
        return when(action){
            "detail"-> liveData<Bundle> {
                // Bundle.getLong returns 0 when "id" is absent, so a missing id reaches the
                // repository as 0.
                val id = params.getLong("id")
                emitResult(this,repoFrom().getAddressDetail(id))
            }
            "change"-> liveData<Bundle> {
                val id = params.getLong("id")
                val formJson = params.getString("form")
                // The form arrives as a JSON string and is parsed with the shared json() helper
                // into a UserAddressForm.
                val aForm = json().fromJson(formJson,UserAddressForm::class.java)
                emitResult(this,repoFrom().changeAddress(id,aForm))
            }
            "add"-> liveData<Bundle> {
                val formJson = params.getString("form")
                val aForm = json().fromJson(formJson,UserAddressForm::class.java)
                emitResult(this,repoFrom().addAddress(aForm))
            }
            "delete"-> liveData<Bundle> {
                val id = params.getLong("id")
                val ids = params.getString("ids")
                // a non-empty "ids" deletes by key, otherwise the single id is deleted
                val res = if (ids.isNullOrEmpty()){
                    repoFrom().deleteAddress(id)
                }else{
                    repoFrom().deleteAddressByKey(ids)
                }
                // Delete results carry only code and message, never a "data" entry.
                val bundle = bundleOf(
                    "code" to res.code,
                    "message" to res.message
                )
                emit(bundle)
            }
            "default"-> liveData<Bundle> {
                emitResult(this,repoFrom().getDefaultAddress())
            }
            else->null
        }
    }

    /**
     * Looks up the entry point again on every call, using the context supplied by DataService.
     */
    private fun repoFrom(): AddressRepo {
        return EntryPointAccessors.fromApplication(
            requireContext(),
            DataServiceEntryPoint::class.java
        ).getAddressRepo()
    }

    private suspend fun emitResult(
        scope: LiveDataScope<Bundle>,
        resource: Resource<UserAddress>,
    ) {
        // Only SUCCESS and ERROR emit; any other status leaves the LiveData without a value.
        if (resource.status == SUCCESS) {
            // The address is sent as a JSON string under "data".
            val json = json().toJson(resource.data)
            val bundle = bundleOf(
                "code" to resource.code,
                "data" to json
            )
            scope.emit(bundle)
        }

        if (resource.status == ERROR){
            val bundle = bundleOf(
                "code" to resource.code,
                "message" to resource.message
            )
            scope.emit(bundle)
        }
    }

}
