/*
 * Shows one comment's details under a 30dp app bar, with follow and report actions. The comment id
 * comes from the route extras, but the Comment itself comes from an event bundle under "comment".
 * That event binds the comment, stores it on CtCommentModel and checks its author with
 * FollowModel. The follow and report clicks read this stored state, and a successful follow change
 * sends a result bundle with "follow" set to true.
 */
package com.dorriza.content.ui.cell.comment


import com.dorriza.base.ktx.show
import com.dorriza.base.ktx.sendResult
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.getDialog
import com.dorriza.base.ktx.onEvent
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.adapter.simple.simpleAdapter
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.model.Comment
import com.dorriza.content.model.Square
import com.dorriza.content.model.enumType.ReportComment
import com.dorriza.content.ui.fragment.comment.CtCommentModel
import com.dorriza.content.ui.viewModel.FollowModel
import com.dorriza.ui.cell.AppBarCell
import com.dorriza.ui.ktx.findCellView
import com.dorriza.ui.ktx.onBinding

@Route(path = "/content/comment-detail-cell")
open class CtCommentCell : AppBarCell() {
    private val commentModel by viewModels<CtCommentModel>()
    private val followModel by viewModels<FollowModel>()
    // Adapter for the users who liked the comment; it is built but never attached
    private val likeUserAdapter = simpleAdapter<Any>(R.layout.content_comment_like_user_simple_item)
    private val followView by findCellView<View>(R.id.content_follow)
    private val reportView by findCellView<View>(R.id.content_report)

    init {
        dataBindingDelegate<ViewDataBinding>(R.layout.content_cell_comment_detail)
    }

    override fun onReceiveExtra(extra: Bundle) {
        super.onReceiveExtra(extra)
        // getLong yields 0 when the bundle has no "id" key, so the model then holds 0 as the
        // comment id.
        commentModel.commentId = extra.getLong("id")
    }

    override fun getAppBarHeight(): Int = 30.intDpToPixels()

    override fun onCreateContent(rootView: View, bundle: Bundle?) {
        val binding = onBinding(R.id.content_comment_detail) {
            setVariable(BR.followVisible, followModel.selfFlag)
            setVariable(BR.followStyle, Square)
        }
        followModel.followResult.observeResource(this) {
            onSuccess {
                sendResult(bundleOf("follow" to true))
            }
        }
        onEvent(this) {
            // The safe cast turns a missing or non-Comment value into null, which clears the bound
            // item and the stored comment, and checkIsSelf then gets 0.
            val comment = it.getSerializable("comment") as? Comment
            binding?.setVariable(BR.item, comment)
            commentModel.comment = comment
            followModel.checkIsSelf(comment?.userId ?: 0)
        }
        followView?.setThrottledClick {
            // Clicks before any comment event arrives do nothing, because the stored comment is
            // still null.
            commentModel.comment?.let {
                FollowModel.confirmAndChangeFollowStatus(
                    followModel,
                    childFragmentManager,
                    it.user.followStatus,
                    it.userId
                )
            }
        }
        reportView?.setThrottledClick {
            // ReportComment is a single shared object, so its target id is set just before it is
            // put into the dialog arguments, and the dialog gets the current comment id.
            ReportComment.targetId = commentModel.commentId
            getDialog("/content/report-dialog") {
                putParcelable("reportTarget", ReportComment)
            }?.show(childFragmentManager)
        }
    }
}
