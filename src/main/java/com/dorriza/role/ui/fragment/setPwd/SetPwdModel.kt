/*
 * Holds the password-reset form as observable fields and runs the reset flow through four
 * SimpleTrans requests: send an SMS code, check it, reset the password, or check and reset in one
 * call. Each request lambda reads the current fields when it runs, so fill them before calling the
 * matching trigger. Each result property calls reset() on its trans at every read and returns the
 * trans as LiveData.
 */
package com.dorriza.role.ui.fragment.setPwd

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.reset
import com.dorriza.base.livedata.request
import com.dorriza.base.livedata.start
import com.dorriza.base.livedata.execute
import com.dorriza.base.livedata.live
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.role.api.repo.AuthRepo
import com.dorriza.role.model.Phone

class SetPwdModel(app: Application, authorRepo: AuthRepo) : UIViewModel(app) {
    val phoneNumber = ObservableField<String>()
    val countryCode = ObservableField("")
    val smsCode = ObservableField<String>()
    val password = ObservableField<String>()
    val confirmPassword = ObservableField<String>()
    val smsEnabled = ObservableBoolean()
    val submitEnabled = ObservableBoolean()

    /**
     * The country code starts as +86 and changes only when loadPhoneFromExtra finds a Phone.
     */
    init {
        countryCode.set("+86")
    }

    // 从路由参数加载用户手机号
    fun loadPhoneFromExtra(extra: Bundle) {
        // If the "phone" extra is missing or of another type, the safe cast gives null and both
        // fields stay unchanged.
        val phone = extra.getSerializable("phone") as? Phone
        phone?.let {
            countryCode.set(it.countryCode)
            phoneNumber.set(it.number)
        }
    }

    // 发送短信验证码
    val sendSmsTrans: SimpleTrans<String, Resource<Any>> = SimpleTrans.live { type: String ->
        authorRepo.sendSms(
            Phone(countryCode.get() ?: "+86", phoneNumber.get() ?: ""),
            type
        )
    }

    /**
     * Sends with type "reset_pwd"; a null phone number goes out as an empty string instead of
     * failing.
     */
    fun sendSmsCode() {
        sendSmsTrans.request("reset_pwd")
    }

    val sendSmsResult: LiveData<Resource<Any>> get() = sendSmsTrans.apply { reset() }

    // 重置密码
    val submitTrans: SimpleTrans<Any, Resource<Any>> = SimpleTrans.live { _: Any? ->
        val phone = Phone(countryCode.get() ?: "+86", phoneNumber.get()!!)
        authorRepo.passwordReset(phone, password.get()!!)
    }

    /**
     * Set phoneNumber and password before calling this, because the !! reads in the lambda throw
     * on null; a null country code falls back to +86.
     */
    fun submitReset() {
        submitTrans.request(null)
    }

    val submitResult: LiveData<Resource<Any>> get() = submitTrans.apply { reset() }

    // 验证短信验证码
    val verifySmsTrans: SimpleTrans<String, Resource<Any>> = SimpleTrans.live { type: String ->
        authorRepo.validSMSCode(
            Phone(countryCode.get() ?: "+86", phoneNumber.get() ?: ""),
            smsCode.get() ?: "",
            type
        )
    }

    fun verifySms() {
        verifySmsTrans.request("reset_pwd")
    }

    val verifySmsResult: LiveData<Resource<Any>> get() = verifySmsTrans.apply { reset() }

    // 验证短信验证码并重置密码
    val verifyAndSubmitTrans: SimpleTrans<Any, Resource<Any>> = SimpleTrans.live { _: Any? ->
        val phone = Phone(countryCode.get() ?: "+86", phoneNumber.get()!!)
        authorRepo.passwordValidAndReset(phone, smsCode.get()!!, password.get()!!)
    }

    /**
     * Phone number, SMS code and password must all be set because of the !! reads, whereas
     * verifySms sends an empty code when smsCode is null.
     */
    fun verifyAndSubmit() {
        verifyAndSubmitTrans.request(null)
    }

    val verifyAndSubmitResult: LiveData<Resource<Any>> get() = verifyAndSubmitTrans.apply { reset() }
}
