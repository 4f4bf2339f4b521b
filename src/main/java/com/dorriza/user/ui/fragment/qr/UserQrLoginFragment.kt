/*
 * Shows the QR login confirmation page. The route arguments give the scanned text to
 * UserQrDecodeModel, the login button asks the model to send it, and the observed result decides
 * what feedback to show. Cancel, or a successful login, closes the page.
 */
package com.dorriza.user.ui.fragment.qr

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.finishPage
import com.dorriza.base.ktx.getStringOf
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.user.R

@Route(path = "/user/qr-login-page")
class UserQrLoginFragment: Hilt_UserQrLoginFragment() {

    private val viewModel by viewModels<UserQrDecodeModel>()
    private val loginButton by findFragmentView<TextView>(R.id.qr_login)
    private val cancelButton by findFragmentView<TextView>(R.id.qr_cancel)
    private val remarkView by findFragmentView<TextView>(R.id.qr_remark)
    private val pcIconView by findFragmentView<ImageView>(R.id.qr_pc_icon)
    private val titleView by findFragmentView<TextView>(R.id.qr_title)

    init {
        setContentLayout(R.layout.user_fragment_qr_decode)
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // A missing "qrContent" key stores null, so login() shows a prompt instead of sending a
        // request.
        viewModel.setQrContent(extra.getString("qrContent"))
    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        loginButton?.setThrottledClick {
            viewModel.login()
        }
        cancelButton?.setThrottledClick {
            finishPage()
        }


        // Both checks run on every emission and do not exclude each other. Code -1 shows the
        // server message. A SUCCESS status shows the success text and closes the page. One result
        // can trigger both checks, or neither.
        viewModel.getLoginResult().observe(this) {
            if (it.code == -1) {
                showToast(it.message)
            }
            if (it.status == SUCCESS) {
                showToast(getStringOf(R.string.user_login_success))
                finishPage()
            }
        }
    }

}
