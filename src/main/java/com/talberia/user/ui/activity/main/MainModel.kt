package com.talberia.user.ui.activity.main

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import com.dorriza.base.utils.syncSessionCookies
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.role.api.repo.AuthRepo
import com.dorriza.user.api.repo.AuthorRepo

class MainModel @ViewModelInject constructor(
    app: Application,
    authRepo: AuthRepo,
    authorRepo: AuthorRepo
) : UIViewModel(app) {
    /**
     * Despite the name, this only calls syncSessionCookies on the application. The injected repos
     * are unused here.
     */
    fun clearCookies() {
        baseApp.syncSessionCookies()
    }
}
