/*
 * Drives a bottom action bar for a post or comment: a fragment-scoped CommentBottomModel holds the
 * current CommentBotFrom, which is bound into the comment view as BR.item. The from value can
 * arrive as an extra, through observeEvent, or through events on the parent fragment, and both
 * event paths rebind it. Like, collect and show-comment clicks only report to the host through
 * sendResult. Share opens ActionHandler, whose delete action shows a confirmation that deletes
 * through the parent's CtReplyModel or the activity's CtDetailModel. replyModel and event
 * forwarding call requireParentFragment, so those paths need a parent fragment.
 */
package com.dorriza.content.ui.cell.comment


import com.dorriza.base.ktx.findView
import com.dorriza.base.ktx.show
import com.dorriza.base.ktx.sendResult
import com.dorriza.base.ktx.onConfirmation
import com.dorriza.base.ktx.title
import com.dorriza.base.ktx.content
import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.getDialog
import com.dorriza.base.ktx.getResString
import com.dorriza.base.ktx.getResText
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.ktx.newDialogFragment
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.receiveEvent
import com.dorriza.base.ktx.sendEventTo
import com.dorriza.base.ktx.setCellLayout
import com.dorriza.base.ktx.setSpanColor
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.model.BaseModel
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.from.CommentBotFrom
import com.dorriza.content.model.from.EditCommentFrom
import com.dorriza.content.ui.dialog.reply.CtReplyModel
import com.dorriza.content.ui.fragment.content.CtDetailModel
import com.dorriza.ui.dialog.action.ActionHandler
import com.dorriza.ui.ktx.findCellView
import com.dorriza.ui.ktx.getCellBinding

@Route(path = "/content/comment-bottom-cell")
open class CtCommentBottomCell : BaseCell() {

    /**
     * Fragment-scoped, so each cell instance keeps its own CommentBotFrom, while detailModel is
     * shared across the activity and replyModel with the host (the replies sheet).
     */
    private val commentModel by viewModels<CommentBottomModel>()

    private val commentView by findCellView<View>(R.id.content_comment)
    private val likeView by findCellView<View>(R.id.content_like)
    private val commentIconView by findCellView<View>(R.id.content_comment_icon)
    private val shareView by findCellView<View>(R.id.content_share)

    private val detailModel by activityViewModels<CtDetailModel>()
    /**
     * Scoped to the parent fragment, so deleteComment acts on the same model the host uses.
     */
    private val replyModel by viewModels<CtReplyModel>({ requireParentFragment() })

    init {
        setCellLayout(R.layout.content_comment_bottom_cell)
    }

    override fun onCreateContent(rootView: View, bundle: Bundle?) {
        val c = getCellBinding(R.id.content_comment)
        // the generated binding takes the from variable as BR.item
        c?.setVariable(BR.item, commentModel.from)

        observeEvent {
            // A bundle without this key, or with another type, sets from to null and the binding
            // shows nothing.
            commentModel.from = it.getSerializable("commentBotFrom") as? CommentBotFrom
            c?.setVariable(BR.item, commentModel.from)
            // Defaults to an empty string, so a bundle without actionType is not forwarded.
            val action = it.getString("actionType", "")
            if (action.isNotEmpty()) {
                sendEventTo(this, requireParentFragment(), bundleOf("actionType" to action))
            }
        }

        // If there is no parent fragment yet, this listener is never registered and only the other
        // paths update from.
        parentFragment?.receiveEvent {
            (it.getSerializable("commentBotFrom") as? CommentBotFrom)?.also { from ->
                this.commentModel.from = from
                c?.setVariable(BR.item, this.commentModel.from)
            }

        }

        commentView?.setThrottledClick {
            getDialog("/content/edit-comment-dialog") {
                // When from is null, the dialog gets a null EditCommentFrom instead of a target id
                // and location.
                putSerializable("commentEditFrom", commentModel.from?.let {
                    EditCommentFrom(it.targetId, it.location)
                })
            }?.apply {
                show(this@CtCommentBottomCell.childFragmentManager)
            }
        }
        likeView?.setThrottledClick {
            if (commentModel.from == null) {
                logDebug("数据有误，请检查CommentBottomCell部分逻辑")
            }

            // like, collect and show-comments go to the host as the cell's result
            sendResult(bundleOf("isLike" to (if (commentModel.from?.isLike == true) 1 else 0)))
        }
        commentIconView?.setThrottledClick {
            sendResult(bundleOf("showComment" to true))
        }
        shareView?.setThrottledClick {
            // With a null from, the share click does nothing.
            commentModel.from?.also { f ->
                val data = when (f.location) {
                    CommentLocation.reply -> {
                        Pair(f.comment ?: BaseModel(), f.targetId)
                    }
                    else -> {
                        Pair(detailModel.content ?: BaseModel(), detailModel.contentId)
                    }
                }
                val cid = data.second
                val model = data.first
                // For example, a getMoreLocation() of "reply" gives the category "content_reply".
                val cate = "content_" +commentModel.from?.getMoreLocation()
                ActionHandler.show(this, cate, cid,model, bundleOf("theUserId" to commentModel.from?.getUserId())) {
                    if (it.name == "delete") {
                        deleteDialog.show(childFragmentManager)
                    }
                }
            }
        }

        findView(R.id.content_collect)?.setThrottledClick {

            if (commentModel.from == null) {
                logDebug("数据有误，请检查CommentBottomCell部分逻辑")
            }
            sendResult(bundleOf("collectContent" to (if (commentModel.from?.isCollect == true) 1 else 0)))
        }
    }

    /**
     * Built lazily, at most once per cell, and reused for each delete action from the share sheet.
     */
    private val deleteDialog by lazy {
        //删除评论需要reply model删除
        newDialogFragment(ConfirmationDialog::class, null).apply {
            title = this@CtCommentBottomCell.getResString(R.string.content_del_dialog_title)
            content = this@CtCommentBottomCell.getResString(R.string.content_del_dialog_content)
            cancelText = this@CtCommentBottomCell.getResText(R.string.cancel)
            confirmText =
                setSpanColor(this@CtCommentBottomCell.getResText(R.string.content_delete), Color.parseColor("#FF0000"))
            onConfirmation {
                // A false or null isComment() falls to the content branch. A comment with a null
                // targetId is deleted with id 0.
                if (commentModel.from?.isComment() == true) {
                    replyModel.deleteComment(commentModel.from?.targetId ?: 0)
                } else {
                    detailModel.deleteContent()
                }
                true
            }

        }
    }

    override fun onReceiveExtra(extra: Bundle) {
        super.onReceiveExtra(extra)
        // Stores from without rebinding, so the view only shows it once onCreateContent binds it
        // or an event rebinds it.
        commentModel.from = extra.getSerializable("commentBotFrom") as? CommentBotFrom
    }
}
