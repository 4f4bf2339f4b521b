/*
 * Holds the state behind the edit-comment dialog: the argument, the typed content, the hint and
 * two result streams. submitComment checks the content and then, inside launchApi, picks publish
 * or reply from the argument's location. It stores the repository's answer in the matching
 * LiveData, which the dialog observes.
 */
package com.dorriza.content.ui.dialog.editcomment

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dorriza.base.ktx.getString2
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.R
import com.dorriza.content.api.repo.CommentRepo
import com.dorriza.content.model.Comment
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.from.CommentPublishFrom
import com.dorriza.content.model.from.CommentReplyFrom
import com.dorriza.content.model.from.EditCommentFrom

class CtEditCommentModel(app: Application, private val commentRepo: CommentRepo) : UIViewModel(app) {

    /**
     * The dialog sets this from its arguments, and it must be non-null by the time the request
     * body runs.
     */
    var editFrom: EditCommentFrom? = null
    val content = ObservableField<String>()
    /**
     * Starts as the comment hint. The dialog overrides it with a reply hint when a target name is
     * given.
     */
    val hint = ObservableField<String>(getString2(app,R.string.content_hilt_edit_comment))
    val publishResult = MutableLiveData<Resource<Comment>>()
    val replyResult = MutableLiveData<Resource<Comment>>()

    /**
     * Empty or null content only shows a toast and sends no request (false); true once sent.
     */
    fun submitComment(): Boolean {
        // Only null or "" are refused here, so text made only of spaces passes this check.
        if (content.get().isNullOrEmpty()) {
            dispatchToast(getString2(getApplication(),R.string.content_hilt_edit_comment))
            return false
        }
        launchApi {
            val model = editFrom!!
            // This local shadows the field. The ?: "" covers content being cleared after the
            // check.
            val content = content.get() ?: ""
            // Every location other than reply publishes a new comment on targetId. The reply
            // location sends targetId as the first argument of replyComment.
            if (editFrom?.location != CommentLocation.reply) {
                publishResult.value = commentRepo.publishComment(CommentPublishFrom(content,model.targetId))
            } else {
                replyResult.value = commentRepo.replyComment(model.targetId, CommentReplyFrom(content))
            }
        }
        return true
    }

}
