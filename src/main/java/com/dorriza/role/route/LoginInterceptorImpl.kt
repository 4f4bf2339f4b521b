/*
 * Blocks navigation to any route with a non-null "login_check" extra while no session is logged
 * in, and lets every other route through; init must run first, because before that process treats
 * the user as logged out.
 */
package com.dorriza.role.route

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.network.api.ApiManager
import com.dorriza.base.network.api.auth.Auth

class LoginInterceptorImpl : IInterceptor {
    var sessionRepo: Auth? = null

    override fun init(context: Context) {
        sessionRepo = ApiManager.auth
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        //判断是否需要登录
        val loginCheck = postcard?.extras?.get("login_check")
        //拦截
        val isLogin = sessionRepo?.isLoggedIn() ?: false
        logDebug(this, "isLogin: $isLogin")
        // A null postcard continues, passed on as null, and a flagged route is interrupted with no
        // exception.
        if (null != loginCheck && !isLogin) {
            callback?.onInterrupt(null)
        } else {
            callback?.onContinue(postcard)
        }
    }

}
