/*
 * Paged list of blocked users in which each row's remove button unblocks that user. Pages come
 * from the model's loadBlockPages. A remove tap stores the row's user as the model's selection and
 * starts the unblock request. On success, the observer drops that user from the adapter and the
 * local block data, refreshes the list and clears the selection. Only one selection is kept, so a
 * second remove tapped before the first result arrives replaces it.
 */
package com.dorriza.user.ui.fragment.block

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.user.R
import com.dorriza.user.model.BlockUser
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow

/**
 * 黑名单列表页面，展示并允许解除屏蔽
 */
@Route(path = "/user/block-page")
@AndroidEntryPoint
open class UserBlockFragment : Hilt_UserBlockFragment<BlockUser>() {

    val blockModelLazy by viewModels<UserBlockModel>()

    /**
     * pageSize is not forwarded; only the page number reaches the repository.
     */
    override fun onRequestData(page: Int, pageSize: Int): Flow<PageResult<BlockUser>> {

        return getBlockModel().loadBlockPages(page)

    }

    fun getBlockModel(): UserBlockModel {
        return blockModelLazy
    }


    override fun getItemViewType(position: Int, item: BlockUser): Int {
        return R.layout.user_view_item_block_user
    }

    override fun bindItem(binding: ViewDataBinding?, data: BlockUser, position: Int) {
        super.bindItem(binding, data, position)

        // The selection is stored before the request starts, so the success handler knows which
        // row to remove.
        binding?.root?.findViewById<View>(R.id.remove)?.setThrottledClick {
            getBlockModel().setSelectedUser(data)
            getBlockModel().unblock(data.targetId)
        }
    }

    override fun getTitle(): String {
        return getStringRes(R.string.user_block_title)
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)

        completeRefresh()

        // Only the success case is handled. On failure, the selection stays set until the next
        // remove tap overwrites it.
        getBlockModel().getUnblockResult().observeResource(this) {
            onSuccess {
                (getTypedAdapter() as RecycleAdapter<BlockUser>).apply {
                    getBlockModel().getSelectedUser()?.let {
                        items.remove(getBlockModel().getSelectedUser())
                        getBlockModel()
                            .removeBlock(getBlockModel().getSelectedUser()?.targetId ?: 0)
                        refresh()
                        // Clearing the selection makes a repeated success emission a no-op.
                        getBlockModel().setSelectedUser(null)
                    }
                }
            }
        }
    }
}
