/*
 * Shows one comment as a bottom sheet: an embedded detail page, a bottom action cell and a close
 * button, backed by a comment view model and a reply view model. The comment id from the arguments
 * builds the detail page route and every CommentBotFrom sent to the bottom cell. A like tapped in
 * the bottom cell goes to postLike, and a successful like tells the detail fragment to refresh.
 * Events from the activity replace the stored comment, rebind the detail view and the cell, and
 * can raise the reply count. A successful delete broadcasts a reload and closes the dialog.
 */
package com.dorriza.content.ui.dialog.reply


import com.dorriza.base.ktx.eventData
import com.dorriza.base.ktx.attach
import com.dorriza.base.ktx.setDialogStyle
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.getCell
import com.dorriza.base.ktx.layout
import com.dorriza.base.ktx.loadFragment
import com.dorriza.base.ktx.onEvent
import com.dorriza.base.ktx.scopeSend
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.updateSafety
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.model.Comment
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.from.CommentBotFrom
import com.dorriza.content.ui.fragment.comment.CtCommentModel
import com.dorriza.ui.ktx.findDialogView
import com.dorriza.ui.ktx.getDialogBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 评论回复弹窗
 */
@Route(path = "/content/reply-dialog")
@AndroidEntryPoint
open class CtReplyDialog: Hilt_CtReplyDialog() {
    //评论 viewmodel
    private val commentModel by viewModels<CtCommentModel>()
    //回复 viewmodel
    private val replyModel by viewModels<CtReplyModel>()

    //评论 详情view
    private val detailView by findDialogView<View>(R.id.content_comment_detail)
    //评论 底部view
    private val bottomView by findDialogView<ViewGroup>(R.id.content_comment_bottom)
    //评论 关闭view
    private val closeView by findDialogView<View>(R.id.content_close)

    //评论 底部Cell
    private var bottomCell: BaseCell? = null

    init {
        //设置弹窗布局
        layout(R.layout.content_dialog_reply)
    }

    /**
     * The id stored here is read by the fragment route and by each CommentBotFrom below; getLong
     * gives 0 when the "id" key is absent.
     */
    override fun onReadArguments(extra: Bundle) {
        super.onReadArguments(extra)
        //获取评论id
        commentModel.commentId = extra.getLong("id")
    }

    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)
        //弹窗从底部显示
        setGravity(Gravity.BOTTOM)
        //设置弹窗样式
        setDialogStyle(R.style.content_bottom_dialog)
        //评论详情绑定
        val commentBinding: ViewDataBinding? = getDialogBinding(R.id.content_comment_detail)

        //获取评论详情 view
        //获取 评论详情 每条回复的点赞 操作成功后 通知列表也要刷新
        var detailFragment: BaseFragment? = null
        // If the detail view is not found, no fragment loads and detailFragment stays null, so
        // later like refreshes are dropped.
        detailView?.also { v ->
            val fragment = loadFragment("/content/comment-page?id=${commentModel.commentId}", v.id)
            // A loaded fragment that is not a BaseFragment leaves detailFragment null.
            detailFragment = fragment as? BaseFragment
        }
        //监听 回复删除是否成功: 成功后关闭弹窗, 列表重新加载
        replyModel.deleteResult.observeResource(this){
            onSuccess {
                scopeSend("load", bundleOf("loadData" to true))
                dismiss()
            }
        }
        //获取cell实例
        bottomCell = getCell("/content/comment-bottom-cell"){
            // The cell starts with only the id and location; the full comment reaches it later
            // through the updateSafety call in the event handler.
            withSerializable("commentBotFrom", CommentBotFrom(commentModel.commentId, CommentLocation.reply))
        }  as BaseCell?
        //设置cell监听 进行评论点赞操作
        bottomCell?.also { cell ->
            cell.eventData.observe(cell) {
                // -1 means the event carried no like flag: a bundle with isLike=1 posts
                // postLike(1), and a bundle without the key is ignored.
                val like =  it.run { getInt("isLike",-1) }
                if (like != -1){
                    commentModel.postLike(like)
                }
            }
            //移入零件
            bottomView?.let { cell.attach(it) }
        }
        //监听评论回复状态
        onEvent(activity) {
            // Events without a Comment skip rebinding, but the updateReply check below still runs.
            val comment = it.getSerializable("comment") as? Comment
            if (comment != null) {
                //更新评论model 数据
                commentModel.comment = comment
                //把评论数据更新 零件
                commentBinding?.setVariable(BR.comment, comment)
                //把评论数据更新 回复底部零件
                val bFrom = CommentBotFrom(
                    targetId = commentModel.commentId,
                    location = CommentLocation.reply,
                    comment = commentModel.comment,
                    isLike = comment.isLike == 1,
                    contentUserId = commentModel.comment?.userId ?: 0
                )
                // The cell gets a fresh CommentBotFrom. isLike is true only when comment.isLike
                // equals 1, and contentUserId falls back to 0 only if the stored comment is null.
                bottomCell?.updateSafety(bundle = bundleOf("commentBotFrom" to bFrom))
            }
            // This check does not depend on the comment branch. If an event carries both, the
            // count is raised on the comment just stored, for example from 4 to 5.
            if (it.getBoolean("updateReply")){
                // Before any comment has arrived this does nothing, and the binding below is set
                // to null.
                commentModel.comment?.also { it.replyCount+=1 }
                commentBinding?.setVariable(BR.comment, commentModel.comment)
            }
        }
        //设置关闭按钮的点击监听
        closeView?.setThrottledClick{
            dismiss()
        }
        //监听 评论点赞是否成功
        commentModel.getLikeResult().observeResource(this){
            // Only a successful like triggers the detail refresh; failures are not handled here.
            onSuccess {
                //通知评论详情 更新点赞
                detailFragment?.updateSafety(bundle = bundleOf("update" to true))
            }
        }
    }
}
