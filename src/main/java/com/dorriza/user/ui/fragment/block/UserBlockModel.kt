/*
 * View model for the block list. It passes page loads and local removals to BlockRepo and runs the
 * remote unblock through a SimpleTrans LiveData keyed by user id. The screen stores the user being
 * unblocked in selectedUser so it can match a result to a row; the model only holds that value.
 */
package com.dorriza.user.ui.fragment.block

import android.app.Application
import androidx.lifecycle.LiveData
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.request
import com.dorriza.base.livedata.start
import com.dorriza.base.livedata.execute
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.reset
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.user.api.repo.BlockRepo
import com.dorriza.user.model.BlockUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * 黑名单模型，负责拉取名单与执行解除操作
 */
@HiltViewModel
class UserBlockModel @Inject constructor(
    app: Application,
    private val blockRepo: BlockRepo
) : UIViewModel(app) {

    /**
     * The lambda receives the id given to start and calls blockRepo.removeBlock with it; its
     * Resource is what observers of unblockTrans see.
     */
    private val unblockTrans = SimpleTrans.live<Long, Resource<Any>> {
        blockRepo.removeBlock(it)
    }

    private var selectedUser: BlockUser? = null

    fun getSelectedUser(): BlockUser? {
        return selectedUser
    }

    fun setSelectedUser(user: BlockUser?) {
        this.selectedUser = user
    }

    fun loadBlockPages(page: Int): Flow<PageResultImpl<BlockUser>> {
        return blockRepo.getBlockUsers(page)
    }

    /**
     * Touches only local data; the remote call is made by unblock.
     */
    fun removeBlock(uid: Long) {
        blockRepo.removeLocalBlock(uid)
    }

    fun unblock(uid: Long) {
        unblockTrans.start(uid)
    }

    /**
     * Resets the transformation on every call before returning it, so fetch it once when
     * subscribing rather than on each read.
     */
    fun getUnblockResult(): LiveData<Resource<Any>> {
        unblockTrans.reset()
        return unblockTrans
    }
}
