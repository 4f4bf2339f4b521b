/*
 * Lists the invite modes: viewModel loads the heading and entry rows, and getItemViewType picks a
 * layout by row type. bindItem makes each row open its target path when tapped, if that path is
 * not empty. An optional "key" argument chooses which server setting is read.
 */
package com.dorriza.app.ui.fragment.invite

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.dorriza.app.R
import com.dorriza.app.model.InviteMode
import com.dorriza.base.ktx.routeFromFragment
import com.dorriza.base.model.api.Resource
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ways to invite someone, as the server lists them; a tap opens the entry's target page.
 */
@Route(path = "/app/invite-mode-page")
@AndroidEntryPoint
open class InviteModeFragment : Hilt_InviteModeFragment<InviteMode>() {
    val viewModel by viewModels<InviteModeModel>()

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // Replaces the default key only when the argument is present, so the model keeps its own
        // default otherwise.
        extra.getString("key")?.let { viewModel.key = it }
    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        reload()
    }

    /**
     * Example: a list holding only the heading gives it the empty group layout. A list of heading
     * plus one entry gives the heading the group layout and the entry, typed 1 to 4, the item
     * layout.
     */
    override fun getItemViewType(position: Int, item: InviteMode): Int {
        return when {
            item.type != 0 -> R.layout.app_view_item_invite
            // A heading with no entries after it shows the empty group row.
            (adapter?.items?.size ?: 0) <= 1 -> R.layout.app_view_item_invite_group_empty
            else -> R.layout.app_view_item_invite_group
        }
    }

    override fun bindItem(binding: ViewDataBinding, item: InviteMode, position: Int) {
        super.bindItem(binding, item, position)
        binding.root.setOnClickListener {
            // by the entry's target type, as the server's other entries (modules, banners) open: a
            // page, or a mini program's page (inner_uni with its app id)
            item.targetPath?.takeIf { it.isNotEmpty() }?.let { routeFromFragment(it, item.targetType.orEmpty(), item.targetId) }
        }
    }

    override suspend fun loadData(): Resource<List<InviteMode>> = viewModel.loadModes()
}
