/*
 * Holds the login form's state as observable fields and wraps each auth request in a SimpleTrans
 * built from an AuthorRepo or BlockRepo call. A caller fires a request through a method such as
 * login, sendSms or quickLogin, which calls trigger with an input, and watches the outcome through
 * the paired result property. The request lambdas read loginType and the form fields when they
 * run, so those must be set before triggering. refreshEnabled reports through listener whether the
 * agreement flag and the inputs allow submitting.
 */
package com.dorriza.user.ui.fragment.login

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.request
import com.dorriza.base.livedata.start
import com.dorriza.base.livedata.execute
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.reset
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.user.api.repo.AuthorRepo
import com.dorriza.user.api.repo.BlockRepo
import com.dorriza.user.model.Phone
import com.dorriza.user.model.Redirect
import com.dorriza.user.model.UMengLoginFrom
import com.dorriza.user.model.WxResult

class LoginImplModel(
    app: Application,
    private val authorRepo: AuthorRepo,
    private val blockRepo: BlockRepo
) : UIViewModel(app) {

    /**
     * Receives the flag computed in refreshEnabled; while it is null, refreshEnabled reports
     * nothing.
     */
    var listener: ((Boolean) -> Unit)? = null
    /**
     * LoginLaunchHelper writes this from launch extras and reads it after login to choose where to
     * go.
     */
    var redirect: Redirect? = null
    var state: Int = 0
    /**
     * Starts false, and refreshEnabled treats a null value as false, so submitting stays disabled
     * until agreement is set true.
     */
    val agreed: MutableLiveData<Boolean> = MutableLiveData(false)

    val loginType: ObservableInt = ObservableInt()

    val account: ObservableField<String> = ObservableField()
    /**
     * Both _sendSMS and the SMS branch of _login assert this non-null with !!, so clearing it
     * makes those requests throw.
     */
    val countryCode: ObservableField<String> = ObservableField("+86")
    val password: ObservableField<String> = ObservableField()
    val code: ObservableField<String> = ObservableField()

    private val blockPrefs: SharedPreferences =
        app.getSharedPreferences("block", Context.MODE_PRIVATE)

    private val _blockList = SimpleTrans.live<Any?, List<Long>> {
        blockRepo.getBlockList()
    }

    private val _sendSMS = SimpleTrans.live<String, Resource<Any>> {
        // Unlike _login, the account is also asserted non-null here; the trigger value from
        // sendSms becomes the second argument.
        authorRepo.sendSms(Phone(countryCode.get()!!, account.get()!!), it)
    }

    // Type 1 uses the account with the password field, any other type the phone with the code field
    private val _login = SimpleTrans.live<Any, Resource<Any>> {
        if (loginType.get() == 1) {
            authorRepo.loginWithPassword(account.get() ?: "", password.get() ?: "")
        } else {
            // Country code is asserted non-null here while account and code fall back to "".
            authorRepo.loginWithSMS(Phone(countryCode.get()!!, account.get() ?: ""), code.get() ?: "")
        }
    }

    private val _quickLogin = SimpleTrans.live<Any?, Resource<Any>> {
        authorRepo.loginWithToken()
    }

    private val wechatLogin = SimpleTrans.live<String, Resource<WxResult>> {
        // The app id comes from the manifest meta-data key wxAppId, with "" passed when it is
        // absent.
        authorRepo.loginWithWechat(it, app.getAppMetaData().getString("wxAppId") ?: "")
    }

    private val _mailLogin = SimpleTrans.live<Pair<String, String>, Resource<Any>> {
        authorRepo.loginWithMail(it.first, it.second)
    }

    /**
     * Destructuring depends on the component order of UMengLoginFrom matching the appKey, token,
     * verifyId parameters.
     */
    private val _umengLogin = SimpleTrans.live<UMengLoginFrom, Resource<Any>> { (appKey, token, verifyId) ->
        authorRepo.loginWithUM(appKey, token, verifyId)
    }

    private val _jPushLogin: SimpleTrans<String, Resource<Any>> = SimpleTrans.live {
        authorRepo.loginWithJPush(it)
    }

    fun refreshEnabled() {

        val isAccountEmpty = account.get().isNullOrEmpty()

        // Mirrors the field choice in _login, so type 1 checks password and every other type checks
        // code.
        val isCodeEmpty = if (loginType.get() == 1) {
            password.get().isNullOrEmpty()
        } else {
            code.get().isNullOrEmpty()
        }

        // Type 16 needs only agreement: with agreed true and an empty account it reports true,
        // while type 1 would report false.
        if (16 == loginType.get()) {
            listener?.invoke(agreed.value ?: false)
        } else {
            listener?.invoke((agreed.value ?: false) && !isAccountEmpty && !isCodeEmpty)
        }
    }

    /**
     * Type 1 (password) returns the password; every other type returns code.
     */
    fun getInputValue(): String? {
        return if (loginType.get() == 1) password.get() else code.get()
    }

    val jPushLogin: LiveData<Resource<Any>>
        get() {
        // The getter runs on every read, so each access calls reset on the same instance before
        // returning it; the other result properties follow the same pattern.
        _jPushLogin.reset()
        return _jPushLogin
    }

    fun quickLogin() {
        // Quick login needs no input, so null is passed, which the Any? input type allows.
        _quickLogin.trigger(null)
    }

    val quickLoginResult: LiveData<Resource<Any>>
        get() {
        _quickLogin.reset()
        return _quickLogin
    }

    fun sendSms() {
        // The fixed "sms_login" value reaches authorRepo.sendSms as its second argument.
        _sendSMS.trigger("sms_login")
    }

    val smsLoginResult: LiveData<Resource<Any>>
        get() {
        _sendSMS.reset()
        return _sendSMS
    }

    fun login() {
        // The value is a throwaway; _login ignores it and reads the form fields instead.
        _login.trigger(Any())
    }

    val loginResult: LiveData<Resource<Any>>
        get() {
        _login.reset()
        return _login
    }

    val umengLoginResult: LiveData<Resource<Any>>
        get() {
        _umengLogin.reset()
        return _umengLogin
    }

    /** One-click login with the carrier token the Umeng verify service gave. */
    fun umengLogin(from: UMengLoginFrom) {
        _umengLogin.trigger(from)
    }

    fun loginWithWechat(wxCode: String) {
        wechatLogin.trigger(wxCode)
    }

    val wechatLoginResult: LiveData<Resource<WxResult>>
        get() {
        wechatLogin.reset()
        return wechatLogin
    }

}
