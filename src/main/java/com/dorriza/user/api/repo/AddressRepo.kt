/*
 * Repository that forwards each address create, update, delete and lookup call to AddressService
 * inside withApiContext. It returns the Resource that the call produces.
 */
package com.dorriza.user.api.repo

import android.content.Context
import com.dorriza.base.ktx.withApiContext
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.user.api.service.AddressService
import com.dorriza.user.model.UserAddress
import com.dorriza.user.model.form.UserAddressForm

class AddressRepo(
    context: Context
) : BaseRepo(context) {

    /**
     * On each read, ServiceDelegate takes this property's declared type, AddressService, passes
     * that class to getService and casts the result; the delegate keeps no copy between reads.
     */
    val service: AddressService by ServiceDelegate<AddressService, Any>(this, "")

    suspend fun addAddress(form: UserAddressForm): Resource<UserAddress> {
        return withApiContext {
            service.createAddress(form)
        }
    }

    suspend fun changeAddress(addressId: Long, form: UserAddressForm): Resource<UserAddress> {
        return withApiContext {
            service.updateAddress(addressId, form)
        }
    }

    suspend fun deleteAddress(addressId: Long): Resource<Any> {
        return withApiContext {
            service.deleteAddress(addressId)
        }
    }

    /**
     * Deletes by string key through deleteAddresses, unlike deleteAddress, which takes a numeric
     * id.
     */
    suspend fun deleteAddressByKey(key: String): Resource<Any> {
        return withApiContext {
            service.deleteAddresses(key)
        }
    }

    suspend fun getDefaultAddress(): Resource<UserAddress> {
        return withApiContext {
            service.getDefaultAddress()
        }
    }

    suspend fun getAddressDetail(id: Long): Resource<UserAddress> {
        return withApiContext {
            service.getAddress(id)
        }
    }
}
