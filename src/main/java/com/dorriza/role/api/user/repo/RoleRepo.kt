/*
 * Wraps the team and role endpoints of two remote services for coroutine callers, running each
 * call through withApiContext and returning its Resource. Role categories are reshaped into a flat
 * list before they are returned. A successful token request records the chosen user id in private
 * preferences, which getLoginSysUserId later reads back.
 */
package com.dorriza.role.api.user.repo

import android.content.Context
import com.dorriza.base.ktx.mapResult
import com.dorriza.base.ktx.withApiContext
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.role.api.user.RoleService
import com.dorriza.role.api.user.UserRoleService
import com.dorriza.role.model.Role
import com.dorriza.role.model.RoleCategoryItem
import com.dorriza.role.model.SysUser

class RoleRepo(context: Context) : BaseRepo(context) {
    /**
     * Both service properties are delegated, so each read asks this repo for the service again
     * through getService with an empty name.
     */
    private val service by UserRoleServiceDelegate(this, "")
    private val rService by RoleServiceDelegate(this, "")
    /**
     * Opened on first use; this is where getToken stores the id.
     */
    private val spf by lazy { context.getSharedPreferences("userRole", Context.MODE_PRIVATE) }

    suspend fun create(
        teamCode: String,
        teamName: String?,
        user: String,
        userName: String?,
        cell: String
    ): Resource<Role> = withApiContext {
        rService.createRole(teamCode, teamName, user, userName, cell)
    }

    suspend fun getJoinList(): Resource<List<SysUser>> = withApiContext {
        rService.getJoinList()
    }

    suspend fun getInvitedList(): Resource<List<SysUser>> = withApiContext {
        rService.getInvitedList()
    }

    /**
     * Flattens each category's children into items that carry their parent's code, name and icon.
     */
    suspend fun getRoleCategories(id: String? = null, code: String? = null): Resource<List<RoleCategoryItem>> =
        withApiContext {
            rService.getRoleCategories(id, code).mapResult { list ->
                val requeue = ArrayList<RoleCategoryItem>()
                // Categories whose childrenList is null add nothing, and no category becomes an
                // item itself, so two categories with two and zero children give two items.
                list.forEach { category ->
                    category.childrenList?.forEach { child ->
                        requeue.add(
                            RoleCategoryItem(
                                child.name,
                                child.icon,
                                child.code,
                                category.code,
                                category.name,
                                category.icon
                            )
                        )
                    }
                }
                requeue
            }
        }

    /**
     * The id is written once the token request succeeds, so a refused switch keeps the current one.
     */
    suspend fun getToken(id: Long) = withApiContext {
        service.getToken(id)
    }.also { if (it.status == SUCCESS) spf.edit().putLong("loginSysUserId", id).apply() }

    /**
     * join team
     */
    suspend fun join(ids: Array<Long>) = withApiContext {
        rService.join(ids)
    }

    /**
     * join the team whose invitation code this is
     */
    suspend fun joinByCode(code: String) = withApiContext {
        rService.joinByCode(code)
    }

    fun getLoginSysUserId(): Long {
        // Returns 0 when no token request has succeeded yet, so 0 means no stored id.
        return spf.getLong("loginSysUserId", 0)
    }
}
