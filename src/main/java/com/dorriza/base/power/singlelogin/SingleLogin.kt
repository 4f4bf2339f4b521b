/*
 * Forwards single-login enforcement to the service set in Config and does nothing when none is
 * set. instance() returns one shared object.
 */
package com.dorriza.base.power.singlelogin

import android.content.Context
import com.dorriza.base.Config

/**
 * 单端登录
 */
class SingleLogin : SingleLoginService {
    companion object {
        fun create() = SingleLogin()
        private val shared = create()
        fun instance() = shared
    }

    override fun enforceSingleLogin(context: Context) {
        Config.instance.singleLoginService?.enforceSingleLogin(context)
    }
}
