/*
 * Backs the phone form that resets a password or, when WeChat user info was passed in, registers a
 * new account. Data-bound fields hold the inputs. Each SimpleTrans transform reads those fields
 * when it runs and calls one AuthorRepo method, and the page observes each result through the
 * matching start() getter. The SMS purpose string is "register" if wxUserInfo is set and
 * "reset_pwd" otherwise.
 */
package com.dorriza.user.ui.fragment.setPwd

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.google.gson.reflect.TypeToken
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.reset
import com.dorriza.base.livedata.request
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.execute
import com.dorriza.base.livedata.start
import com.dorriza.base.model.api.Resource
import com.dorriza.base.utils.gson
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.user.api.repo.AuthorRepo
import com.dorriza.user.model.Phone
import com.dorriza.user.model.WxUserInfo

class SetPwdModel(app: Application, authorRepo: AuthorRepo) : UIViewModel(app) {
    val account = ObservableField<String>()
    val countryCode = ObservableField<String>("")
    val code = ObservableField<String>()
    val password = ObservableField<String>()
    val confirmPassword = ObservableField<String>()
    val canSubmit = ObservableBoolean()
    val loading = ObservableBoolean()

    /**
     * The string input is the SMS purpose chosen in verifySms().
     */
    private val verifySms = SimpleTrans.live<String, Resource<Any>> {
        // A null country code falls back to "+86" and a null account becomes empty, as in the
        // reset and register calls below.
        authorRepo.validSMSCode(Phone(countryCode.get() ?: "+86", account.get() ?: ""), code.get() ?: "", it)
    }

    private val sendSMS = SimpleTrans.live<String, Resource<Any>> {
        authorRepo.sendSms(Phone(countryCode.get() ?: "+86", account.get() ?: ""), it)
    }

    /**
     * 重置密码
     */
    private val submit = SimpleTrans.live<Any?, Resource<Any>> {
        // The account and password must be set before submit() is called. Unlike the SMS calls,
        // they get no default, and !! throws on null.
        authorRepo.passwordReset(Phone(countryCode.get() ?: "+86", account.get()!!), password.get()!!)
    }

    /**
     * 注册，比重置密码多一个验证
     */
    private val verifyAndSubmit = SimpleTrans.live<Any?, Resource<Any>> {
        // The SMS code must also be set here, or !! throws.
        authorRepo.passwordValidAndReset(Phone(countryCode.get() ?: "+86", account.get()!!), code.get()!!, password.get()!!)
    }
    /**
     * loadArguments sets this field. When it is not null, both SMS calls use the "register"
     * purpose.
     */
    var wxUserInfo: WxUserInfo? = null

    private val registerWx = SimpleTrans.live<Any?, Resource<Any>> {
        val userInfo = wxUserInfo
        // Round-tripping through JSON turns each serialized field of the user info into a map
        // entry. Null info gives an empty map.
        val params = userInfo?.let { gson.fromJson<Map<String, Any>>(gson.toJson(userInfo), object : TypeToken<Map<String, Any>>() {}.type) } ?: mapOf()
        // The app id comes from the manifest metadata key "wxAppId", or is empty if that key is
        // absent.
        val appId = app.getAppMetaData().getString("wxAppId") ?: ""
        val avatar = wxUserInfo?.headImgUrl ?: ""
        // The map is copied into a LinkedHashMap so it can be written to. The phone, avatar and
        // appId keys replace any entries of the same name taken from the user info.
        authorRepo.registerWithWechat(LinkedHashMap(params).apply {
            this["phone"] = account.get() ?: ""
            this["avatar"] = avatar
            this["appId"] = appId
        })
    }

    /**
     * This block runs after the property initializers, so countryCode starts as "+86", not "".
     */
    init {
        countryCode.set("+86")
    }

    val registerWxResult get() = registerWx.start()

    /**
     * Missing keys, or values of the wrong type, are skipped by as?, which leaves the current
     * values in place.
     */
    fun loadArguments(extra: Bundle) {
        (extra.getSerializable("phone") as? Phone)?.run {
            // Inside run, the plain name countryCode refers to Phone's own property, so the
            // qualified label is needed to set the view-model field.
            this@SetPwdModel.countryCode.set(countryCode)
            account.set(number)
        }
        (extra.getSerializable("wxUserInfo") as? WxUserInfo)?.run {
            wxUserInfo = this
        }
    }

    fun sendSms() {
        sendSMS.execute(if (wxUserInfo != null) {
            "register"
        } else {
            "reset_pwd"
        })
    }
    val sendSmsResult get() = sendSMS.start()

    val submitResult get() = submit.start()

    /**
     * 重置密码
     */
    fun submit() {
        // The input is ignored, because the transform reads every value from the fields.
        submit.execute(null)
    }

    fun verifyAndSubmit() {
        verifyAndSubmit.execute(null)
    }
    val verifyAndSubmitResult get() = verifyAndSubmit.start()
    fun registerWx() {
        registerWx.execute(null)
    }

    fun verifySms() {
        verifySms.execute(if (wxUserInfo != null) {
            "register"
        } else {
            "reset_pwd"
        })
    }

    val verifySmsResult: LiveData<Resource<Any>>
        get() = verifySms.start()

}
