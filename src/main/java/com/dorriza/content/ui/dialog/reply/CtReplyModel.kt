package com.dorriza.content.ui.dialog.reply

import android.app.Application
import androidx.lifecycle.LiveData
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.live
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.api.repo.CommentRepo

/**
 * 回复弹窗
 */
class CtReplyModel(app: Application, repo: CommentRepo): UIViewModel(app){
    //删除评论
    private val delCommentTrans = SimpleTrans.live<Long, Resource<Any>> { repo.deleteComment(it) }

    /**
     * Each call triggers a new delete request; results arrive through deleteResult, which the
     * dialog observes from the model it shares with its bottom cell.
     */
    fun deleteComment(commentId:Long){
        delCommentTrans.trigger(commentId)
    }

    /**
     * Each read calls activate() on the same transformation before returning it, so observers
     * always share one result stream.
     */
    val deleteResult: LiveData<Resource<Any>> get() = delCommentTrans.apply { activate() }
}
