/*
 * Holds the login form state as data-binding observables, with LiveData for the protocol checkbox,
 * and runs the send-code and login requests through SimpleTrans wrappers over AuthRepo. The UI
 * writes the fields, calls updateSubmitState to push button enablement to buttonStateListener,
 * then calls sendSms or login. loginMode picks both the credential field and the repo call.
 */
package com.dorriza.role.ui.fragment.login

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.request
import com.dorriza.base.livedata.start
import com.dorriza.base.livedata.execute
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.reset
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.role.api.repo.AuthRepo
import com.dorriza.role.model.Phone

/**
 * [LoginFragment] 共用的 ViewModel，密码登录 / 验证码登录通过 [loginMode] 切换。
 */
class LoginImplModel(
    app: Application,
    private val authorRepo: AuthRepo,
) : UIViewModel(app) {
    companion object {
        /**
         * loginMode holds one of these; code that only checks for PASSWORD treats every other
         * value, 16 included, as the code path.
         */
        const val LOGIN_MODE_PASSWORD: Int = 1
        const val LOGIN_MODE_CODE: Int = 2
        const val LOGIN_MODE_ONE_KEY: Int = 16
    }

    /** 协议是否已勾选 */
    val protocolChecked: MutableLiveData<Boolean> = MutableLiveData()

    /** 登录模式 : [LOGIN_MODE_PASSWORD] 密码 / [LOGIN_MODE_CODE] 验证码 */
    val loginMode: ObservableInt = ObservableInt()

    /** 账号/手机号 */
    val account: ObservableField<String> = ObservableField()

    /** 国家/地区编号，如 "+86" */
    val countryCode: ObservableField<String?> = ObservableField<String?>("+86")

    /** 验证码 */
    val smsCode: ObservableField<String?> = ObservableField()

    /** 密码 */
    val password: ObservableField<String?> = ObservableField()

    /** 提交按钮可用状态回调 */
    var buttonStateListener: ((enabled: Boolean) -> Unit)? = null

    var timerSeconds: Int = 0

    /**
     * The request input is the string given to start, and countryCode and account are read with !!
     * when it runs, so a null in either throws.
     */
    private val sendSMS: SimpleTrans<String, Resource<Any>> = SimpleTrans.live {
        authorRepo.sendSms(
            Phone(countryCode.get()!!, account.get()!!), it
        )
    }

    /**
     * For example, mode 2 gives smsCode, while modes 1 and 16 give password.
     */
    val currentCredential: String?
        get() = (if (loginMode.get() == LOGIN_MODE_CODE) smsCode else password).get()

    fun updateSubmitState() {
        val accountEmpty = account.get().isNullOrEmpty()
        // Only mode 1 checks the password; every other mode checks smsCode.
        val credentialEmpty =
            if (loginMode.get() == LOGIN_MODE_PASSWORD) password.get()
                .isNullOrEmpty() else smsCode.get().isNullOrEmpty()
        // The button is enabled only when all three hold: for example, checked, account "138",
        // mode 2 and smsCode "" gives false.
        buttonStateListener?.invoke(
            protocolChecked.value == true && !accountEmpty && !credentialEmpty,
        )
    }

    fun sendSms() {
        sendSMS.start("sms_login")
    }

    fun getSendSmsResult(): LiveData<Resource<Any>> {
        // Resets the request before handing it to the observer.
        sendSMS.reset()
        return sendSMS
    }

    private val login: SimpleTrans<Any, Resource<Any>> = SimpleTrans.live {
        // The trigger input is ignored; password mode sends account and password with nulls turned
        // into "", and other modes call loginWithSMS with the country code read by !!.
        if (loginMode.get() == LOGIN_MODE_PASSWORD)
            authorRepo.login(account.get() ?: "", password.get() ?: "")
        else
            authorRepo.loginWithSMS(Phone(countryCode.get()!!, account.get() ?: ""), smsCode.get() ?: "")
    }

    fun login() {
        // A new Any() serves only as the trigger input, since the request ignores it.
        login.start(Any())
    }
}
