/*
 * Bridges SingleLoginService to UMSingleLogin: enforcing single login only starts a token fetch
 * with the default timeout.
 */
package com.dorriza.umengverify.di

import android.content.Context
import com.dorriza.base.power.singlelogin.SingleLoginService
import com.dorriza.umengverify.login.UMSingleLogin

object UmengSingleLogin : SingleLoginService {
    override fun enforceSingleLogin(context: Context) {
        UMSingleLogin.fetchLoginToken(context)
    }

}
