/*
 * Reads one server setting through SettingRepo and turns it into the invite rows: the setting's
 * name as a heading, followed by its entries, each tagged by where it sits.
 */
package com.dorriza.app.ui.fragment.invite

import android.app.Application
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.model.InviteMode
import com.dorriza.app.model.Setting
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InviteModeModel @Inject constructor(app: Application, private val repo: SettingRepo) : UIViewModel(app) {

    /**
     * The server setting that lists the ways to invite.
     */
    var key = "sys.invite_mode"

    /**
     * The setting's name heads the list (a row of type 0), then one row per entry of its
     * valueList, typed by position: 1 first, 2 middle, 3 last, 4 the only one.
     */
    suspend fun loadModes(): Resource<List<InviteMode>> {
        val resource = repo.getSettingsAsync(key)
        // When the response carries no data, the list is empty, without even the heading, while
        // the repository's resource is still passed into the new Resource.
        return Resource(resource, resource.data?.let { toModes(it) } ?: emptyList())
    }

    fun toModes(setting: Setting): List<InviteMode> {
        val items = setting.valueList.orEmpty()
        val modes = items.mapIndexed { i, item ->
            InviteMode(item.name, item.value, item.targetPath, item.targetId, item.targetType).apply {
                // The size check comes first so a lone entry gets 4 rather than 1; three entries
                // come out as 1, 2, 3.
                type = when {
                    items.size == 1 -> 4
                    i == 0 -> 1
                    i == items.size - 1 -> 3
                    else -> 2
                }
            }
        }
        return listOf(InviteMode(setting.name).apply { type = 0 }) + modes
    }
}
