/*
 * Holds the invite code typed on the page and sends it through RoleRepo to join.
 */
package com.dorriza.role.ui.fragment.joincode

import android.app.Application
import androidx.databinding.ObservableField
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.role.R
import com.dorriza.role.api.user.repo.RoleRepo

class JoinCodeModel(app:Application) : UIViewModel(app){
    /**
     * Null until the page writes into it. join treats null the same as blank.
     */
    val  inviteCode= ObservableField<String>()

    private val repo = RoleRepo(app)

    /**
     * Joins the team of the typed invitation code; [body] runs once it is joined. An empty code
     * only shows the input's hint, and a refused code the server's message.
     */
    fun join(body: () -> Unit) {
        val code = inviteCode.get()
        // A code of only spaces counts as blank here, so no request is sent.
        if (code.isNullOrBlank()) {
            dispatchToast(getString(R.string.role_join_code_hint))
            return
        }
        launchApi {
            // Surrounding spaces are removed first, so " AB12 " goes out as "AB12".
            val res = repo.joinByCode(code.trim())
            // Any status other than SUCCESS or ERROR does nothing.
            if (res.status == SUCCESS) body()
            if (res.status == ERROR) dispatchToast(res.message)
        }
    }
}
