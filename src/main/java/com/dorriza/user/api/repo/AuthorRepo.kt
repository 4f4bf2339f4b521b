/*
 * Wraps the login, SMS, WeChat, QR and user-profile services and keeps the logged-in user's state
 * in shared preferences. Login calls return flows of Result that go through saveAndMap, which
 * stores the user, the login payload, a time difference and the user id in spf. mapResource then
 * turns them into observable resources, which the shown signatures type as LiveData of Resource.
 * Suspend variants wrap the synchronous service calls in withSafeContext. The userId field caches
 * the id in memory: getLoginUserId reloads it from spf while it is zero, and saveUser and
 * getUserInfo(null) refresh it.
 */
package com.dorriza.user.api.repo

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.google.gson.reflect.TypeToken
import com.dorriza.base.ktx.convertResult
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.ktx.mapData
import com.dorriza.base.ktx.mapToData
import com.dorriza.base.ktx.withSafeContext
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.toResource
import com.dorriza.base.model.BaseUser
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.utils.encryptPassword
import com.dorriza.base.utils.getGson
import com.dorriza.base.utils.md5
import com.dorriza.user.api.service.AuthService
import com.dorriza.user.api.service.QrService
import com.dorriza.user.api.service.SMSService
import com.dorriza.user.api.service.UserService
import com.dorriza.user.api.service.WxAuthService
import com.dorriza.user.model.Phone
import com.dorriza.user.model.WxResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class AuthorRepo(context: Context) : BaseRepo(context) {


    /**
     * Login endpoints for JPush, mail, password, SMS, UM and stored-token login, obtained through
     * the findService delegate like the other services here.
     */
    val service: AuthService by findService()
    //验证码服务
    val smsService: SMSService by findService()
    //用户服务
    val userService: UserService by findService()

    val wxService: WxAuthService by findService()

    val qrService:QrService  by findService()

    /**
     * In-memory copy of the logged-in id; 0 means not loaded, so getLoginUserId reads spf again on
     * its next call.
     */
    var userId: Long = 0


    /**
     * Created on first access by invoking SpfProvider as a function; holds the "token", "user",
     * "login_user", "userId" and "timeDiff" keys used below.
     */
    internal val spf: SharedPreferences by lazy {
        SpfProvider(context)()
    }
    /**
     * Used here only by logout, which clears every key in it.
     */
    internal val roleSpf: SharedPreferences by lazy {
        RoleSpfInitializer(context)()
    }


    fun loginWithJPush(token: String) = service.loginWithJPush(token).saveAndMap()
        .mapResource()


    /**
     * The password goes through encryptPassword before sending, while the reset methods below hash
     * it with md5 instead.
     */
    fun loginWithMail(mail: String, pwd: String) =
        service.loginWithMail(mail, encryptPassword(pwd))
            .saveAndMap()
            .mapResource()


    fun loginWithPassword(phone: String, password: String) =
        service.loginWithPassword(phone, encryptPassword(password)).saveAndMap()
            .mapResource()

    /**
     * Two steps: the SMS code is validated first, and the login request is made only when
     * validation returns SUCCESS.
     */
    fun loginWithSMS(
        phone: Phone,
        code: String,
        type: String = "sms_login"
    ) =
        validSMSCode(phone, code, type).switchMap { res ->
            if (res.status == SUCCESS) {
                service.loginWithSMS(phone.number).saveAndMap()
                    .mapResource()
            } else {
                // On failed validation, the validation resource itself is re-emitted, so observers
                // get the error and no login request is sent.
                liveData {
                    emit(res)
                }
            }
        }


    fun loginWithUM(appKey: String, token: String, verifyId: String) =
        service.loginWithUM(appKey,token,verifyId).saveAndMap()
            .mapResource()


    fun loginWithWechat(code: String, appId: String): LiveData<Resource<WxResult>> =
        wxService.login(code, appId = appId).mapData {
            // The user is saved only when the WeChat result carries one, and only under "user";
            // "login_user", "userId" and "timeDiff" are not written on this path.
            it.user?.let { u->
                saveUser(u)
            }
            it
        }.mapResource()


    /**
     * Local state changes only when the server returns code 0. The returned data replaces the
     * stored token, the "user" and "userId" keys are removed, and roleSpf is cleared.
     */
    suspend fun logout(): Resource<String> = withSafeContext {
        userService.logoutSync().also {
            if(it.code == 0){
                saveString(spf,"token", it.data)
                removeKey(spf,"user")
                removeKey(spf,"userId")
                roleSpf.edit().clear().apply()
            }
        }
    }

    suspend fun passwordChangeSync(
        oldPassword: String,
        newPassword: String
    ) = withSafeContext {
        userService.changePasswordSync(oldPassword, newPassword)
    }


    fun passwordReset(
        phone: Phone,
        password: String
    ) = userService.resetPassword(phone.number, md5(password))
        .mapResource()


    fun passwordValidAndReset(
        phone: Phone,
        code: String,
        password: String,
        type: String = "reset_pwd"
    ) =
        liveData {
            // Validation and reset run in one coroutine, and exactly one resource is emitted: the
            // reset result on SUCCESS, otherwise the validation failure.
            val result = smsService.validSync(phone.countryCode, phone.number, type, code)
                .toResource()
            if (result.status == SUCCESS) {
                userService.resetPasswordSync(phone.number, md5(password)).toResource().let {
                    emit(it)
                }
            } else {
                emit(result)
            }
        }







    fun qrLogin(code:String) = qrService.confirmQrLogin(code).mapResource()




    fun registerWithWechat(from: Map<String, Any>) =
        wxService.register(from).saveAndMap().mapResource()



    fun sendSms(
        phone: Phone,
        type: String
    ): LiveData<Resource<Any>> {
        // The app metadata value defaults to empty. It is joined with the number as "token:number"
        // and passed through encryptPassword to sign the request.
        val smsToken = context.getAppMetaData().getString("smsToken", "")
        logDebug("smsToken loaded")
        return smsService.sendCode(
            phone.countryCode,
            phone.number,
            type,
            encryptPassword("$smsToken:${phone.number}")
        ).mapResource()
    }





    /**
     * Same signing as sendSms, built inline, with the call wrapped by withSafeContext.
     */
    suspend fun sendSmsSync(
        phone: Phone,
        type: String
    ) = withSafeContext {
        smsService.sendCodeSync(
            phone.countryCode,
            phone.number,
            type,
            encryptPassword("${context.getAppMetaData().getString("smsToken", "")}:${phone.number}")
        )
    }




    ///////////////////////////////////////////////////////////////////////////
    // 验证短信验证码
    ///////////////////////////////////////////////////////////////////////////
    fun validSMSCode(
        phone: Phone,
        code: String,
        type: String
    ) = smsService.valid(
        phone.countryCode,
        phone.number,
        type,
        code
    ).mapResource()



    suspend fun validSms(
        phone: Phone,
        code: String,
        type: String
    ) = withSafeContext {
        smsService.validSync(
            phone.countryCode,
            phone.number,
            type,
            code
        )
    }



    ///////////////////////////////////////////////////////////////////////////
    // 已登陆用户
    ///////////////////////////////////////////////////////////////////////////

    //本地保存的授权码
    fun getLoginToken() = spf.getString("token", "") ?: ""


    // 本地缓存的用户id，未加载时从本地读取
    fun getLoginUserId(): Long {
        // Example: the field is 0, so spf "userId" is read; if that key is absent the result is
        // still 0, and the next call reads spf again.
        if (userId == 0L) {
            userId = spf.getLong("userId", 0L)
        }
        return userId
    }


    //获取本地用户缓存
    fun getLoginUserCache(): BaseUser? {
        // Reads the login payload that saveAndMap writes. TypeToken<BaseUser> yields a plain class
        // rather than a ParameterizedType, so type stays null, its argument count counts as 0, and
        // the first fromJson branch is taken.
        val userStr = spf.getString("login_user", "")
        val gson = getGson()
        var type: ParameterizedType? = null
        if (userStr != null) {
            val rawType = object : TypeToken<BaseUser>() {}.type
            if (rawType is ParameterizedType) {
                type = rawType
            }
            if ((type?.getActualTypeArguments()?.size ?: 0) == 0) {
                return gson.fromJson(userStr, BaseUser::class.java)
            } else {
                return gson.fromJson<BaseUser>(userStr, type!!)
            }
        }
        return null
    }


    /**
     * Reads "user", which saveUser writes, or null before any user is saved. The login payload
     * lives separately under "login_user".
     */
    fun getSavedUser(): BaseUser? = getGson().fromJson(spf.getString("user", ""), BaseUser::class.java)




    /**
     * getUser and getUserInfoSync call different endpoints, getUserInfoSync and getBaseUserSync,
     * for the same id.
     */
    suspend fun getUser(id: Long) = withSafeContext { userService.getUserInfoSync(id) }
    suspend fun getUserInfoSync(id: Long) = withSafeContext { userService.getBaseUserSync(id) }

    /**
     * 获取用户信息，如果不传id，从接口中取当前登录用户信息。
     */
    fun <T> getUserInfo(id: Long? = null, type: Type): LiveData<T> =
        getUserInfo(id)
            .mapToData<T>(type)
            .mapResult { err, code ->
                err?.let {
                    // Errors are only logged, with message, error value and HTTP code. The mapped
                    // value still reaches observers as type T through mapToData.
                    logError("getSelf:${it.message},code:${it.errorValue} httpCode:$code")
                }
            }


    /**
     * Sends the stored token. When the reply code is non-zero, the token is removed before
     * saveAndMap runs, so later calls send an empty token.
     */
    fun loginWithToken() =
        service.loginWithToken(getLoginToken()).onEach {
            // 登陆票据失效,清除./
            if (it.code != 0) {
                removeKey(spf, "token")
            }
        }.saveAndMap()
            .mapResource()


    fun editInfo(
        from: Map<String, Any>
    ) = userService.updateUserInfo(from).mapResource()


    suspend fun editInfoAsync(from: Map<String, Any>) =
        withSafeContext { userService.updateUserInfoSync(from) }







    ///////////////////////////////////////////////////////////////////////////
    // 用户信息(本地)
    ///////////////////////////////////////////////////////////////////////////

    private fun editPrefs(preferences: SharedPreferences, block: (SharedPreferences.Editor) -> Unit) {
        // Groups several puts into a single apply, so they are committed together.
        val edit = preferences.edit()
        block(edit)
        edit.apply()
    }

    private fun saveLong(preferences: SharedPreferences, key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    internal fun saveString(preferences: SharedPreferences, key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Returns the same preferences so that calls can be chained.
     */
    private fun removeKey(preferences: SharedPreferences, key: String): SharedPreferences {
        preferences.edit().remove(key).apply()
        return preferences
    }

    /**
     * Updates the in-memory id and the "user" key but not the "userId" key; getLoginUserId returns
     * the field whenever it is non-zero.
     */
    private fun saveUser(user: BaseUser) {
        userId = user.id
        editPrefs(spf) { editor ->
            editor.putString("user", getGson().toJson(user))
        }
        user.logError("saveUserId::$userId")
    }



    private fun Flow<Result<BaseUser>>.saveAndMap(): Flow<Result<Any>> =
        onEach { result ->

            //本地保存用户信息
            result.data?.let { u ->
                saveUser(u)
            }

            // createTime is divided by 1000 when positive. For example, 1,700,000,000,000 becomes
            // 1,700,000,000, while a missing or zero time stays 0.
            val dateTime = result.data?.let { u ->
                val time = u.createTime?.time ?: 0L
                if (time > 0) {
                    time / 1000
                } else {
                    time
                }
            } ?: 0

            val localTime = result.serverTime ?: 0
            // Example: serverTime 1,700,000,500 minus a dateTime of 1,700,000,000 stores a
            // timeDiff of 500. A missing serverTime counts as 0.
            val diff = localTime - dateTime
            val userId = result.data?.id



            // All three keys are written in one apply. "login_user" is written even when data is
            // null, and "userId" only when an id is present.
            editPrefs(spf) { editor ->
                editor.putLong("timeDiff", diff)
                editor.putString("login_user", getGson().toJson(result.data))
                userId?.let { editor.putLong("userId", it) }
            }


        }.mapData { it }



    /**
     * With an id, the user is simply fetched. Without one, info() is called and its map is turned
     * into a BaseUser through a JSON round trip to read the id, and a non-zero id is stored in
     * both the field and spf.
     */
    fun getUserInfo(id: Long?): Flow<Result<Map<String, Any?>>> = id?.let {
        userService.getUserInfo(id)
    } ?: userService.info().onEach { result ->
        convertResult(result) { map ->
            getGson().fromJson(getGson().toJson(map), BaseUser::class.java)
        }.data?.id?.let { id ->
            if (id != 0L) {
                userId = id
                saveLong(spf,"userId", userId)
            }
        }
    }


}
