/*
 * Backs the home screen: it loads the logged-in sys user's nickname and avatar into observable
 * fields, and it turns the joined identities into RoleItems with the current one marked selected.
 * Both requests run inside launchApi, publish their data on SUCCESS and toast the message on
 * ERROR. selectCreatedRole reads a one-shot id from the "role" preferences and clears it before
 * matching, so a repeat call finds nothing.
 */
package com.dorriza.role.ui.fragment.home

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.databinding.ObservableField
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.role.api.repo.AuthRepo
import com.dorriza.role.api.user.repo.RoleRepo
import com.dorriza.role.model.RoleItem
import com.dorriza.role.model.SysUser

class HomeModel(
    app: Application,
    private val repo: RoleRepo,
    private val aRepo: AuthRepo
) :
    UIViewModel(app) {
    val nickname: ObservableField<String> = ObservableField<String>()
    val avatar: ObservableField<String> = ObservableField<String>()


    fun requestInfo() {
        // 0: no identity chosen yet, so there is none to ask for
        if (repo.getLoginSysUserId() == 0L) return
        launchApi {
            val res = aRepo.getSysUser(repo.getLoginSysUserId(), this)
            if (res.status == SUCCESS) {
                onSysUserLoaded(res.data)
                // When res.data is null, both fields are set to null.
                nickname.set(res.data?.nickname)
                avatar.set(res.data?.avatar)

            }
            if (res.status == ERROR) {
                dispatchToast(res.message)
            }
        }
    }

    fun onSysUserLoaded(user: SysUser?) {

    }

    private val prefs: SharedPreferences = app.getSharedPreferences("role", Context.MODE_PRIVATE)

    /**
     * Selects the first item whose role matches the freshly created role id (consumed once)
     * and passes its sys user id to [body].
     */
    fun selectCreatedRole(data: List<RoleItem>, body: (userId: Long) -> Unit) {
        val createRoleId = prefs.getLong("createRoleId", 0)
        // The stored id is reset to 0 before it is checked, so it is consumed even when no item
        // matches.
        prefs.edit().putLong("createRoleId", 0).apply()
        if (createRoleId != 0L) {
            var userId = 0L
            // Items before the match are deselected and items after it keep their flag; with
            // roleIds [5,7,9] and createRoleId 7, item 5 is cleared, 7 is selected and 9 is
            // untouched.
            for (item in data) {
                item.isSelect = false
                if (item.roleId == createRoleId) {
                    item.isSelect = true
                    userId = item.sysUserId
                    break
                }
            }
            // body is skipped when nothing matches or the matching item's sysUserId is 0.
            if (userId != 0L) {
                body(userId)
            }
        }
    }

    fun loadJoinList(body: (list: List<RoleItem>, index: Int) -> Unit) {
        launchApi {
            val res = repo.getJoinList()
            var index = 0
            if (res.status == SUCCESS) {
                val list = res.data?.mapIndexed { position, sysUser ->
                    val item =
                        RoleItem(
                            sysUser.role?.logo,
                            sysUser.role?.name,
                            sysUser.unreadCount,
                            sysUser.roleId,
                            sysUser.id,
                        )

                    // The identity the last switch stored (RoleRepo.getToken) is marked selected;
                    // with no match index stays 0.
                    if (sysUser.id == repo.getLoginSysUserId()) {
                        item.isSelect = true
                        // If several entries match, index ends on the last one.
                        index = position
                    }

                    item
                }
                // A null data list still calls body, with an empty list and index 0.
                body(list ?: listOf(), index)
            }
            if (res.status == ERROR) {
                dispatchToast(res.message)
            }
        }
    }
}
