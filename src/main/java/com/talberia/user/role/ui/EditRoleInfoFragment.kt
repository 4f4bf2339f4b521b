/*
 * Routes the role editor under an app-defined title, with injection through its Hilt base.
 */
package com.talberia.user.role.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.talberia.user.user.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The identity (sys user) info page the role home opens: the role module's editor, given its upload
 * manager by the app's component.
 */
@Route(path = "/role/edit-info-page")
@AndroidEntryPoint
class EditRoleInfoFragment : Hilt_EditRoleInfoFragment() {

    /**
     * getString needs an attached host and throws IllegalStateException otherwise.
     */
    override fun getTitle(): String? = getString(R.string.edit_user_info)
}
