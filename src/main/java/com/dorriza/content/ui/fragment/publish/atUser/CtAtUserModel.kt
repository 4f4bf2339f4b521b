package com.dorriza.content.ui.fragment.publish.atUser

import android.app.Application
import androidx.databinding.ObservableField
import com.dorriza.base.viewmodel.UIViewModel
import javax.inject.Inject

/**
 * Holds the search text bound into the at-user layout; the fragment reads it when search is
 * submitted.
 */
class CtAtUserModel @Inject constructor(app: Application) : UIViewModel(app) {

    val searchKeyword = ObservableField<String>()

    /** The field the at-user layout's search box binds (two-way) as model.content. */
    val content: ObservableField<String> get() = searchKeyword

}
