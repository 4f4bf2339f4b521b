package com.talberia.user.user.ui.login.main

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.newFragmentInstance
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/user/login")
class LoginActivity : AbsLoginActivity() {

    /**
     * The activity only hosts LoginFragment, created with no arguments.
     */
    override fun createFragment(): Fragment {
        return LoginFragment::class.newFragmentInstance(null)
    }

}
