/*
 * ARouter interceptor that holds back any route whose extras carry a "login_check" entry while the
 * user is logged out. In that case it cancels the route and opens the login route instead, passing
 * a Redirect with the original path and extras. Every other route continues unchanged. init fills
 * sessionRepo; before that, or if auth is null, the user counts as logged out.
 */
package com.dorriza.user.route

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.network.api.ApiManager
import com.dorriza.base.network.api.auth.Auth
import com.dorriza.user.model.Redirect

@Interceptor(priority = 0)
class LoginInterceptorImpl : IInterceptor {

    var sessionRepo: Auth? = null

    override fun init(context: Context) {
        sessionRepo = ApiManager.auth
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {

        val extra = postcard?.extras?.get("login_check")
        // The "== true" comparison turns a null repo or null result into false, so a missing auth
        // source blocks guarded routes.
        val isLogin = sessionRepo?.isLoggedIn() == true

        logDebug(this, "isLogin: ${isLogin}")

        // Only the key's presence matters here; its value is passed along as the Redirect extra.
        if (extra != null && !isLogin) {
            //需要检测登录但是未登录，中断路由，先去登录，登录后回到该页面
            callback?.onInterrupt(null)
            // The postcard cannot be null here, because extra was read through it and is non-null.
            ARouter.getInstance().build("/user/login")
                .withParcelable("login_redirect", Redirect(postcard!!.path, extra = postcard.extras))
                .navigation()
        } else {
            //继续路由
            callback?.onContinue(postcard)
        }
    }
}
