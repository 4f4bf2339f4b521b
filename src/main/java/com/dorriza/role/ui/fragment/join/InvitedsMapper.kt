/*
 * Maps a nullable list of SysUser into JoinRoleItem objects with copyTo, one per element, and
 * returns null when the input is null.
 */
package com.dorriza.role.ui.fragment.join

import com.dorriza.base.network.data.copy.copyTo
import com.dorriza.role.model.JoinRoleItem
import com.dorriza.role.model.SysUser

object InvitedsMapper : (List<SysUser>?) -> List<JoinRoleItem>? {
    override fun invoke(list: List<SysUser>?): List<JoinRoleItem>? {
        return list?.map {
            it.copyTo<JoinRoleItem>()
        }
    }
}
