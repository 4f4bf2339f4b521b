/*
 * View model for following and unfollowing users. requestFollowStatus records the list position
 * and triggers followTrans, which calls FollowRepo and wraps the reply with the requested status;
 * screens observe this through followResult. The companion helper shows a confirmation dialog
 * before any request whose reqStatus is not 1. Whether a user is the current one is checked
 * against the stored "userId" preference, or through checkIsSelf against a server reply kept in
 * selfFlag. updateUserFollow changes a ContentUser in memory only.
 */
package com.dorriza.content.ui.viewModel

import com.dorriza.base.ktx.setTitle
import com.dorriza.base.ktx.setCancelText
import com.dorriza.base.ktx.setConfirmText
import com.dorriza.base.ktx.setOnConfirmListener
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dorriza.base.di.dataRequest.RequestHandler
import com.dorriza.base.ktx.createDialog
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.sendBroadcast
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.reset
import com.dorriza.base.model.api.Resource
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.R
import com.dorriza.content.api.repo.FollowRepo
import com.dorriza.content.model.ContentUser
import com.dorriza.content.model.enumType.FollowStatus

class FollowModel(app: Application, private val followRepo: FollowRepo, val requestHandler: RequestHandler) : UIViewModel(app) {

    /**
     * 调用方自行存放的附加数据
     */
    var extra: Any? = null


    /**
     * pair.first -> 目标关注状态  pair.second -> userId
     */
    val followTrans: SimpleTrans<Pair<FollowStatus, Long>, Resource<FollowStatus>> = SimpleTrans.live {
        // The pair holds the target status first and the user id second; each reply is wrapped
        // together with the requested status, so observers learn which state was asked for.
        val newFollowStatus = it.first
        val userId = it.second
        //请求服务器 并对返回的结果进行包装处理
        followRepo.followOrNot(newFollowStatus.reqStatus(), userId).map { Resource(it, newFollowStatus) }
    }

    val followResult: LiveData<Resource<FollowStatus>>
        get() {
            // Every read resets and returns the same trans object, so all callers share one
            // stream.
            followTrans.reset()
            return followTrans
        }


    val selfFlag = ObservableBoolean(false)

    val preferences: SharedPreferences by lazy {
        app.getSharedPreferences("user", Context.MODE_PRIVATE)
    }

    suspend fun isSelfUser(userId: Long): Boolean {
        // Compares with the id saved in the "user" preferences; when no id is saved the default is
        // 0, so a userId of 0 counts as self.
        return userId == preferences.getLong("userId", 0)
    }

    /**
     * 关注或取消关注
     * @param targetStatus 想要改变成为的状态
     * @param userId 给哪个userId
     */
    fun requestFollowStatus(targetStatus: FollowStatus, userId: Long, position:Int = -1) {
        // The position is stored before the trigger so it is already in place when the result
        // comes back; -1 means the request did not come from a list row.
        this.pendingPosition = position
        followTrans.trigger(Pair(targetStatus,userId))
    }

    var pendingPosition = -1 //发起请求的列表位置

    companion object {

        fun confirmAndChangeFollowStatus(followModel: FollowModel,fragmentManager: FragmentManager, targetStatus: FollowStatus, userId: Long) {
            // A request status of 1 goes through at once; any other value waits until the user
            // confirms in the dialog below.
            if (targetStatus.reqStatus() == 1) {
                followModel.requestFollowStatus(targetStatus, userId)
                return
            }
            //确定才保存执行
            val confirmationDialog: ConfirmationDialog = createDialog(ConfirmationDialog::class, null)
            confirmationDialog.setTitle(followModel.baseApp.getString2(R.string.content_un_follow_title))
            confirmationDialog.setConfirmText(followModel.baseApp.getString2(R.string.confirm))
            confirmationDialog.setCancelText(followModel.baseApp.getString2(R.string.cancel))
            confirmationDialog.setOnConfirmListener {
                followModel.requestFollowStatus(targetStatus, userId)
                // Only a confirm sends the request and the "updateFollow" broadcast.
                confirmationDialog.sendBroadcast("updateFollow")
                true
            }
            confirmationDialog.showDialog(fragmentManager)
        }
    }

    /**
     * 检查是否是本人操作
     */
    fun checkIsSelf(userId: Long) {
        launchApi {
            val neverMind = requestHandler.requestSync("/user/selfId")
            // selfFlag is set inside the launched block, once the server reply arrives, from the
            // reply's "data" field.
            selfFlag.set(userId == neverMind.getLong("data"))
        }
        logError("userId:$userId -- ${selfFlag.get()}")
    }

    fun updateUserFollow(contentUser: ContentUser, followStatus: FollowStatus?) {
        // The given status is taken as the current one and flipped locally: follow_me becomes both
        // and followCount rises by one, while both goes back to follow_me and the count falls by
        // one; null or any other status changes nothing.
        when (followStatus) {
            FollowStatus.none -> {
                contentUser.followCount += 1
                contentUser.followStatus = FollowStatus.follow_other
            }
            FollowStatus.follow_other -> {
                contentUser.followCount -= 1
                contentUser.followStatus = FollowStatus.none
            }
            FollowStatus.follow_me -> {
                contentUser.followCount += 1
                contentUser.followStatus = FollowStatus.both
            }
            FollowStatus.both -> {
                contentUser.followCount -= 1
                contentUser.followStatus = FollowStatus.follow_me
            }
            else -> {}
        }
    }
}
