/*
 * Holds the password-change form as observable fields. submit triggers a transformation that sends
 * the old and new passwords to AuthRepo, and the result comes back through changeResult. The
 * confirm entry is never sent; only the fragment compares it.
 */
package com.dorriza.role.ui.fragment.change

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.reset
import com.dorriza.base.livedata.request
import com.dorriza.base.livedata.start
import com.dorriza.base.livedata.execute
import com.dorriza.base.livedata.live
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.role.api.repo.AuthRepo

class ChangeModel(
    app: Application,
    authRepo: AuthRepo,
) : UIViewModel(app) {

    val oldPassword = ObservableField<String>()
    val newPassword = ObservableField<String>()
    val confirmPassword = ObservableField<String>()

    /**
     * The fields are read when the lambda runs, not when submit is called, and a null field is
     * sent as an empty string.
     */
    private val changePasswordTrans =
        SimpleTrans.live<Any?, Resource<Any>> { authRepo.passwordChange(oldPassword.get() ?: "", newPassword.get() ?: "") }

    fun submit() {
        changePasswordTrans.trigger(null)
    }

    /**
     * Every read calls reset() before handing back the same trans, so observers get it ready.
     */
    val changeResult: LiveData<Resource<Any>>
        get() {
            changePasswordTrans.reset()
            return changePasswordTrans
        }

}
