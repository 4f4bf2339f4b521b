/*
 * Forwards login, sms and password-reset calls to the user module's AuthorRepo, turning the role
 * Phone into that module's Phone first. Profile reads, profile edits and password changes go to
 * the sys-user service directly. Each service call runs inside withApiContext, which yields a
 * Resource. The LiveData variants make that call when observed and emit once.
 */
package com.dorriza.role.api.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorriza.base.ktx.withApiContext
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.utils.getGson
import com.dorriza.role.api.user.UserRoleService
import com.dorriza.role.model.Phone
import com.dorriza.role.model.SysUser
import com.dorriza.user.api.repo.AuthorRepo
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope

/**
 * Login, sms and password calls of the role screens (the user module's AuthorRepo does them), and
 * the sys user's profile and password.
 */
class AuthRepo(context: Context) : BaseRepo(context) {

    /**
     * Created on first use, so code that only reads or edits the sys user never builds an
     * AuthorRepo.
     */
    private val author by lazy { AuthorRepo(context) }

    private val service: UserRoleService by findService()

    /**
     * Only countryCode and number are carried over.
     */
    private fun Phone.toUserPhone() = com.dorriza.user.model.Phone(countryCode, number)

    fun login(account: String, password: String) = author.loginWithPassword(account, password)

    fun loginWithSMS(phone: Phone, code: String) = author.loginWithSMS(phone.toUserPhone(), code)

    fun sendSms(phone: Phone, type: String) = author.sendSms(phone.toUserPhone(), type)

    fun validSMSCode(phone: Phone, code: String, type: String) = author.validSMSCode(phone.toUserPhone(), code, type)

    fun passwordReset(phone: Phone, password: String) = author.passwordReset(phone.toUserPhone(), password)

    fun passwordValidAndReset(phone: Phone, code: String, password: String) =
        author.passwordValidAndReset(phone.toUserPhone(), code, password)

    fun passwordChange(oldPassword: String, newPassword: String): LiveData<Resource<Any>> = liveData {
        emit(withApiContext { service.changePassword(oldPassword, newPassword) })
    }

    suspend fun getSysUser(id: Long, scope: CoroutineScope? = null): Resource<SysUser> =
        withApiContext { service.getSysUser(id) }

    suspend fun editSysUserInfo(data: Map<String, Any?>): Resource<Any> = withApiContext { service.editInfo(data) }

    fun getSelf(): LiveData<Resource<Map<String, Any?>>> = liveData {
        emit(withApiContext { service.getSelf() })
    }

    /** The current sys user, read as [type]. */
    fun <T> getUserInfo(type: Type): LiveData<T> = liveData {
        val res = withApiContext { service.getSelf() }
        // The response map is written to JSON and read back as T through Gson. When data is null
        // nothing is emitted, so observers get no value on failure.
        res.data?.let { emit(getGson().fromJson<T>(getGson().toJson(it), type)) }
    }
}
