/*
 * Keeps the scanned QR text and sends it to authorRepo.qrLogin when login() is called, through a
 * SimpleTrans transform whose result stream the page observes. setQrContent must be called before
 * login(); with no content, login() only shows a prompt toast.
 */
package com.dorriza.user.ui.fragment.qr

import android.app.Application
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.reset
import com.dorriza.base.livedata.request
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.execute
import com.dorriza.base.livedata.start
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.user.R
import com.dorriza.user.api.repo.AuthorRepo

class UserQrDecodeModel(app: Application, private val authorRepo: AuthorRepo) : UIViewModel(app) {

    /**
     * The input is the raw QR text and the output is the repository's Resource.
     */
    private val qrLogin = SimpleTrans.live<String, Resource<Any>> {
        authorRepo.qrLogin(it)
    }
    private var qrContent: String? = null

    fun login() {
        val content = qrContent
        if (content == null) {
            dispatchToast(getString(R.string.user_should_code))
            return
        }
        qrLogin.execute(content)
    }
    fun getLoginResult() = qrLogin.start()

    fun setQrContent(content: String?) {
        this.qrContent = content
    }


}
