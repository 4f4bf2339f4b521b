/*
 * OkHttp interceptor that attaches the session cookie and an auth header to each request, then
 * saves, refreshes or ends the session after the response according to a localAuth request header.
 * That header is split on | into three parts: the middle part picks the action (un-send, delete,
 * save, update or check), and for check the third part may carry source&action&newTask for the
 * login screen. intercept first copies ApiManager.auth into auth, then calls addAuthHeaders,
 * strips localAuth from the outgoing request and passes its value to handleAuthResponse; a request
 * without localAuth uses CHECK.toString() instead. Session data lives in SessionRepository, and
 * changes are reported to the Auth and to ApiManager.
 */
package com.dorriza.base.network.api.interceptor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.dorriza.base.ktx.logError
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.api.ApiManager
import com.dorriza.base.network.api.CHECK
import com.dorriza.base.network.api.DELETE
import com.dorriza.base.network.api.SAVE
import com.dorriza.base.network.api.UN_SEND
import com.dorriza.base.network.api.UPDATE
import com.dorriza.base.network.api.Verify
import com.dorriza.base.network.api.auth.Auth
import com.dorriza.base.network.api.error.fromCode
import com.dorriza.base.network.repo.SessionRepository
import com.dorriza.base.network.repo.getSessionRepository
import com.dorriza.base.utils.getGson
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NewAuthInterceptor(context: Context) : Interceptor {

    /**
     * The application context is kept, and startLoginActivity launches from it, which is why every
     * launch sets FLAG_ACTIVITY_NEW_TASK.
     */
    private val context: Context = context.applicationContext

    private val sessionRepository: SessionRepository = getSessionRepository(context)
    /**
     * Set again from ApiManager.auth at the start of every intercept call; while it is null, no
     * auth header is added and no onAction callbacks run.
     */
    var auth: Auth? = null
        private set

    /**
     * 如果有需要处理的header将其添加到request中
     * 主要是根据请求中携带的 localAuth来验证是否需要对完成的session操作
     */
    private fun addAuthHeaders(
        builder: okhttp3.Request.Builder,
        request: okhttp3.Request
    ) {
        //添加Cookie到请求中
        val sessionId = sessionRepository.getCookie()
        val url = request.url.toString()
        builder.addHeader("Cookie", sessionId)
        //添加由哪个Auth提供的验证值
        var localAuthKey: String? = null
        // The first element of getHeader(url) is the header name; it is kept in localAuthKey so
        // that an un-send request can remove that header again.
        auth?.let {
            builder.addHeader(
                it.getHeader(url).first,
                it.getHeader(url).second
            )
            localAuthKey = it.getHeader(url).first
        }

        val localAuth = request.header("localAuth")
        if (localAuth != null) {
            val authArray = localAuth.split("|")
            // Only a value that splits into exactly three parts is acted on; any other value
            // leaves the cookie and auth header in place.
            if (authArray.size == 3) {
                // For un-send, both the cookie and the auth header are removed again, so the
                // request goes out without credentials.
                if (authArray[1] == UN_SEND.type) {
                    builder.removeHeader("Cookie")
                    localAuthKey?.let {
                        builder.removeHeader(it)
                    }
                    //通知Auth
                    auth?.onAction(UN_SEND)
                }
                // For delete, the session is cleared before the request is sent, using the
                // defaults: notification on and a null url.
                if (authArray[1] == DELETE.type) {
                    logout()
                }
            }
        }
    }

    /**
     * 处理请求返回的情况
     * 根据localAuth自动处理session的后续操作
     */
    private fun handleAuthResponse(
        request: okhttp3.Request,
        localAuth: String?,
        response: Response
    ) {
        // Any status outside 200..299 skips all session handling, so such a response never saves,
        // updates or logs out.
        if (!response.isSuccessful) {
            return
        }
        val url = request.url.toString()
        localAuth?.let { it ->
            val authArray = it.split("|")
            if (authArray.size == 3) {
                if (authArray[1] == SAVE.type) {
                    saveSession(response, url)
                }
                // For update, the Auth is told first, and the session is saved only if the body
                // does not carry the not-logged-in code.
                if (authArray[1] == UPDATE.type) {
                    auth?.onAction(UPDATE)
                    checkLoginState(request, response) { logged ->
                        if (logged) {
                            saveSession(response, url)
                        }
                    }
                }
                // For check, a body carrying the not-logged-in code clears the session, opens the
                // login screen and tells the Auth.
                if (authArray[1] == "check") {
                    checkLoginState(request, response) { logged ->
                        if (!logged) {
                            val dataArray = authArray[2].split("&")
                            // A third part such as home&open&false supplies source, action and
                            // newTask; newTask is true only when the text is true, in any letter
                            // case.
                            if (dataArray.size == 3) {
                                logout(url = url)
                                startLoginActivity(
                                    dataArray[0],
                                    dataArray[1],
                                    dataArray[2].toBoolean()
                                )
                                auth?.onAction(
                                    Verify(
                                        dataArray[0],
                                        dataArray[1],
                                        dataArray[2].toBoolean()
                                    )
                                )
                            } else {
                                // Without that data, the login screen opens with no redirect, in a
                                // cleared new task.
                                logout(url = url)
                                startLoginActivity(null, null, true)
                                auth?.onAction(CHECK)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 判断返回结果是否为未登录的错误码
     * */
    private fun checkLoginState(
        request: Request,
        response: Response,
        function: (logged: Boolean) -> Unit
    ) {
        val result =
            getGson().fromJson(
                response.peekBody(1024 * 1024.toLong()).string(),
                object : TypeToken<Result<Any>>() {}.type
            )
                as Result<*>?
        if (result != null) {
            val code = result.code.fromCode()
            // ErrorCode equality compares numbers, so any code whose value matches
            // ApiManager.getErrorCode() counts as logged out.
            if (code == ApiManager.getErrorCode()) {
                function(false)
                return
            }
        }
        // A null parse result, or any other code, counts as logged in.
        function(true)

    }

    /**
     * 拦截器处理代码
     * 1.处理需要在请求头添加的认证信息
     * 2.处理token和跳转逻辑
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        auth = ApiManager.auth
        val request = chain.request()
        val builder = request.newBuilder()
        addAuthHeaders(builder, request)
        var localAuth = request.header("localAuth")
        // localAuth is taken off the outgoing request, but its value is kept for the response
        // handling.
        localAuth = if (localAuth.isNullOrEmpty()) {
            CHECK.toString()
        } else {
            builder.removeHeader("localAuth")
            localAuth
        }
        val response = chain.proceed(
            builder.build()
        )
        handleAuthResponse(request, localAuth, response)
        val thradName = Thread.currentThread().name
        logError("intercept::$thradName")
        return response
    }


    /**
     * 保存session
     * 1.保存本地
     * 2.通知Auth
     */
    private fun saveSession(response: Response, url: String) {
        val headers = response.headers
        // The repository gets the full response header set, and the Auth receives the same headers
        // and url through the shared SAVE object before onAction is called.
        sessionRepository.save(headers)
        auth?.let {
            SAVE.setHeaders(response.headers)
            SAVE.setUrl(url)
            it.onAction(SAVE)
        }
        //通知登录操作
        ApiManager.notifyLogin()
    }

    /**
     * 清理并退出操作
     */
    fun logout(notification: Boolean = true, url: String? = null) {
        // The local session is cleared whether or not an Auth is set; DELETE receives the url,
        // which may be null.
        sessionRepository.clear()
        auth?.let {
            DELETE.handle(url)
            it.onAction(DELETE)
        }
        if (notification) {
            // A null url becomes an empty string before it is used to ask ApiManager for the auth
            // value that goes to notifyLogout.
            url.orEmpty().let {
                val authValue = ApiManager.getAuthValue(it)
                ApiManager.notifyLogout(authValue)
            }
        }

    }


    /**
     * 启动登陆页面
     * @newTask 是否需要新建一个Task
     */
    fun startLoginActivity(
        source: String? = null,
        action: String? = null,
        newTask: Boolean = true
    ) {
        val processName = context.applicationInfo.processName
        // The intent action is the process name followed by .LOGIN, so the login Activity must
        // declare that exact action.
        val intent = Intent("$processName.LOGIN")
        // Both branches set FLAG_ACTIVITY_NEW_TASK, which is required when starting from a
        // non-Activity context; newTask also adds CLEAR_TASK, which drops the existing back stack.
        if (newTask) {
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        } else {
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Redirect data is attached only when source is non-empty; action goes into a nested
        // Bundle stored under extra.
        if (!source.isNullOrEmpty()) {
            intent.putExtra("login_redirect", source)
            val bundle = Bundle()
            bundle.putString("extra", action)
            intent.putExtra("extra", bundle)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing login Activity is only logged, so intercept still returns the response to
            // its caller.
            Log.e("TAG", "toLogin: 请设置登录Activity并添加一个action:" + intent.action)
        }
    }

}
