/*
 * Loads the invitations for the join screen and submits the user's selection. getInviteds passes
 * the repository result through InvitedsMapper. joinSelected turns selected items into ids and
 * reports back through its callback: null when nothing is selected, the ids on success, and an
 * empty array on error.
 */
package com.dorriza.role.ui.fragment.join

import android.app.Application
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.map
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.role.api.user.repo.RoleRepo
import com.dorriza.role.model.JoinRoleItem

class JoinModel(app: Application, private val repo: RoleRepo) : UIViewModel(app) {

    suspend fun getInviteds(): Resource<List<JoinRoleItem>> {
        @Suppress("UNCHECKED_CAST")
        return repo.getInvitedList().map(InvitedsMapper) as Resource<List<JoinRoleItem>>
    }

    fun joinSelected(list: List<JoinRoleItem>?, body: (Array<Long>?) -> Unit) {

        val ls: Array<Long>? = list?.filter { it.isSelect }?.map { it.id }?.toTypedArray()

        // Nothing selected: report it without calling the repo
        if (ls.isNullOrEmpty()) {
            body(null)
            return
        }

        launchApi {
            val resource = repo.join(ls)

            if (resource.status == SUCCESS) {
                body(ls)
            }

            // If the status is neither SUCCESS nor ERROR, body is not called at all.
            if (resource.status == ERROR) {
                body(arrayOf())
            }
        }
    }
}
