/*
 * A Hilt view model for the main screen whose one action, clearCookies, calls syncSessionCookies
 * on baseApp. The two repositories are constructor parameters only and are not stored as
 * properties.
 */
package com.talberia.user.ui.activity.main

import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import com.dorriza.base.utils.syncSessionCookies
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.role.api.repo.AuthRepo
import com.dorriza.user.api.repo.AuthorRepo
import javax.inject.Inject

@HiltViewModel
class MainModel @Inject constructor(
    app: Application,
    authRepo: AuthRepo,
    authorRepo: AuthorRepo
) : UIViewModel(app) {
    fun clearCookies() {
        baseApp.syncSessionCookies()
    }
}
