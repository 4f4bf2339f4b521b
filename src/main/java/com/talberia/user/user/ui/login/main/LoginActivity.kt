/*
 * Routed login activity whose only content is a LoginFragment, created with no arguments.
 */
package com.talberia.user.user.ui.login.main

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.createFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/user/login")
class LoginActivity : Hilt_LoginActivity() {

    override fun createFragment(): Fragment {
        return createFragment(LoginFragment::class, null)
    }

}
