/*
 * Routes action names from other modules to user-account operations (profile lookup, signed-in
 * user id, logout, password change, SMS send and verify), with each result packed into a Bundle.
 * The `request` path wraps each operation in a `liveData` block that emits a single Bundle. The
 * suspend `requestSync` path returns the Bundle directly. Every operation reaches `AuthorRepo`
 * through `repoOf`, and any action name not handled by the `when` yields `createErrorBundle`.
 */
package com.dorriza.user.di

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alibaba.android.arouter.launcher.ARouter
import com.dorriza.base.di.dataRequest.DataService
import com.dorriza.user.api.repo.AuthorRepo
import com.dorriza.user.model.Phone
import com.dorriza.user.model.Redirect
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.Serializable
import java.util.LinkedHashMap

class UserDataService : DataService() {

    /**
     * Hilt entry point that lets this class reach `AuthorRepo` from the application component
     * without being injected itself.
     */
    interface DataServiceEntryPoint{
        val authorRepo2: AuthorRepo
    }

    override val moduleName: String = "user"
    /**
     * Resolved anew on every call rather than stored in a field, using the context from
     * `requireContext`.
     */
    fun repoOf()=EntryPointAccessors.fromApplication(requireContext(),DataServiceEntryPoint::class.java).authorRepo2
    /**
     * Only these six names are handled here; `"getInfo"` exists only in `requestSync`, so asking
     * for it here emits the error bundle.
     */
    override fun request(action: String, params: Bundle): LiveData<Bundle> {
        return when(action){
            "selfId" -> getSelfId()
            "getBaseInfo" -> getBaseUser(params)
            "logout" -> logout(params)
            "pwdChange" -> passwordChange(params)
            "sendSms" -> sendSms(params)
            "validSms" -> validSms(params)
            else -> liveData { emit(createErrorBundle()) }

        }
    }

    /**
     * Only `"getInfo"` and `"selfId"` are handled; the other actions from `request` fall to the
     * error bundle.
     */
    override suspend fun requestSync(action: String, params: Bundle): Bundle {
        return when(action){
            "getInfo" -> getUser(params)
            "selfId" -> getSelfIdSync()
            else -> createErrorBundle()
        }
    }

    fun getBaseUser(bundle: Bundle) : LiveData<Bundle>{
        return liveData {
            // A missing `"id"` reads as 0, and unlike `getUser` there is no fallback to the
            // signed-in user here.
            val userId = bundle.getLong("id")
            val resource = repoOf().getUserInfoSync(userId)
            val result = bundleOf(
                "code" to resource.code,
                "message" to resource.message
            )
            // The payload is cast to `Serializable?`, so a null `data` is stored as a null
            // `"user"` entry.
            result.putSerializable("user",resource.data as Serializable?)
            emit(result)
        }
    }

    fun getSelfId() : LiveData<Bundle>{
        return liveData {
            val userId = repoOf().getLoginUserId()
            val bundle = bundleOf()
            bundle.putLong("id",userId)
            emit(bundle)
        }
    }
    suspend fun getSelfIdSync() : Bundle{
        // getLoginUserId runs on the IO dispatcher, keeping the caller's thread free.
        return withContext(Dispatchers.IO){
            // The id goes under `"data"` here, whereas `getSelfId` puts it under `"id"`.
            bundleOf(
                "data" to repoOf().getLoginUserId()
            )
        }
    }

    suspend fun getUser(bundle: Bundle): Bundle {
        // An id of 0 means the signed-in user
        var userId = bundle.getLong("id")
        if(userId==0L){
            userId = repoOf().getLoginUserId()
        }
        val authorRepo = repoOf()
        val resource = authorRepo.getUser(userId)
        val resultBundle = bundleOf()
        // A null payload becomes an empty JSON object, so `setResultData` always receives an
        // object, never null.
        setResultData(
            resultBundle,
            JSONObject(resource.data?:LinkedHashMap<String,Any>()),
            resource.code,
            resource.message
        )
        return resultBundle
    }

    fun logout(bundle: Bundle) : LiveData<Bundle>{
        return liveData {
            // With no `"redirectPath"` supplied, a successful logout later returns to
            // `"/project/main"`; `extra` may be null.
            val redirectPath = bundle.getString("redirectPath")?:"/project/main"
            val extra = bundle.getBundle("extra")
            val res = repoOf().logout()
            // Navigation happens only when the code is 0, but the code and message are emitted
            // whether or not logout succeeded.
            if(res.code == 0){
                // Back to login in a fresh task, remembering where to go afterwards
                ARouter.getInstance().build("/user/login").apply {
                    withParcelable("login_redirect", Redirect(redirectPath, extra = extra))
                    // `CLEAR_TASK` combined with `NEW_TASK` drops the existing back stack so the
                    // login screen starts a fresh task.
                    withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }.navigation()
            }
            val result = bundleOf(
                "code" to res.code,
                "message" to res.message
            )
            emit(result)
        }
    }

    fun passwordChange(bundle: Bundle) : LiveData<Bundle>{
        return liveData {
            // Missing passwords become empty strings and are still passed to the repository.
            val newPwd =bundle.getString("newPwd")?:""
            val oldPwd =bundle.getString("oldPwd")?:""
            val resource = repoOf().passwordChangeSync(oldPwd,newPwd)
            emit(
                bundleOf(
                "code" to resource.code,
                "message" to resource.message
                )
            )
        }
    }

    fun sendSms(bundle: Bundle) : LiveData<Bundle>{
        return liveData {
            // Without a `"categoryCode"`, `"+86"` is used; a missing captcha ticket becomes an
            // empty string.
            val categoryCode = bundle.getString("categoryCode")?:"+86"
            val phone = bundle.getString("phone")
            val captchaTicket = bundle.getString("captchaTicket")?:""
            // A missing phone short-circuits with code -1 and never calls the repository.
            if (phone == null) {
                emit(
                    bundleOf(
                        "code" to -1,
                        "message" to "phone is empty",
                    )
                )
            }else{
                val resource = repoOf().sendSmsSync(Phone(categoryCode,phone),captchaTicket)
                emit(
                    bundleOf(
                        "code" to resource.code,
                        "message" to resource.message
                    )
                )
            }

        }
    }

    fun validSms(bundle: Bundle) : LiveData<Bundle>{
        return liveData {
            val categoryCode = bundle.getString("categoryCode")?:"+86"
            val phone = bundle.getString("phone")
            // The SMS code is read from the `"code"` key, the same name used for the result code
            // in the returned Bundle.
            val smsCode = bundle.getString("code")?:""
            val captchaTicket = bundle.getString("captchaTicket")?:""
            // As in `sendSms`, a missing phone emits code -1 without contacting the repository.
            if (phone == null) {
                emit(
                    bundleOf(
                        "code" to -1,
                        "message" to "phone is empty",
                    )
                )
            }else{
                val resource = repoOf().validSms(Phone(categoryCode,phone),smsCode,captchaTicket)
                emit(
                    bundleOf(
                        "code" to resource.code,
                        "message" to resource.message
                    )
                )
            }

        }
    }
}
