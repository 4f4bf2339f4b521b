/*
 * Shows the comments for one comment id as a bottom dialog. The content view embeds a comment-list
 * fragment created from a route in the detail container. It binds the shared count to that
 * container's layout and attaches a comment-bottom cell in the bottom container. The close view
 * dismisses the dialog. onReadArguments stores the id and the starting count in CtCommentModel.
 * The route and the cell read commentId when onCreateContentView runs. Activity events that report
 * an updated comment or reply add one to the count, and the bound layout shows the new value.
 */
package com.dorriza.content.ui.dialog.comment


import com.dorriza.base.ktx.dismissDialog
import com.dorriza.base.ktx.setTheme
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.loadCellInFragment
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.setLayoutId
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.from.CommentBotFrom
import com.dorriza.content.ui.fragment.comment.CtCommentModel
import com.dorriza.ui.ktx.bindDialog
import com.dorriza.ui.ktx.findDialogView

@Route(path = "/content/comment-dialog")
open class CtCommentDialog : BaseDialogFragment() {
    init {
        setLayoutId(R.layout.content_dialog_comment)
    }

    private val viewModel: CtCommentModel by viewModels()
    private val detailView by findDialogView<View>(R.id.content_comment_detail)
    private val bottomView by findDialogView<ViewGroup>(R.id.content_comment_bottom)
    private val closeView by findDialogView<View>(R.id.content_close)

    override fun onCreateContentView(root: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(root, savedInstanceState)
        setGravity(Gravity.BOTTOM)
        setTheme(R.style.content_bottom_dialog)
        // The list fragment is added only when the layout contains the detail container. The new
        // fragment is placed in that view's id.
        detailView?.let {
            val route = "/content/comment-list-page?id=${viewModel.commentId}&commentLocation=${CommentLocation.commentList.name}"
            childFragmentManager.run {
                beginTransaction().run {
                    add(it.id, createFragmentFromRoute(route))
                    // Unlike commit, this does not throw when the host state is already saved, but
                    // the add can then be lost on restore.
                    commitAllowingStateLoss()
                }
            }
        }
        bindDialog(R.id.content_comment_detail) {
            it.setVariable(BR.count, viewModel.observableState)
        }
        val cell = loadCellInFragment<BaseCell>("/content/comment-bottom-cell") {
            withSerializable("commentBotFrom", CommentBotFrom(viewModel.commentId,CommentLocation.commentList))
        } as BaseCell?
        if (null != bottomView && null != cell) {
            @Suppress("UNCHECKED_CAST")
            (cell as BaseCell).attachTo(bottomView!!)
        }
        closeView?.setThrottledClick {
            dismissDialog()
        }
        observeEvent(activity) {
            // Either flag raises the count by exactly one, so a count of 5 becomes 6 after one
            // update event.
            if (it.getBoolean("updateComment") || it.getBoolean("updateReply")) {
                viewModel.observableState.set(viewModel.observableState.get().inc())
            }
        }
    }

    override fun onReadArguments(extra: Bundle) {
        super.onReadArguments(extra)
        val newId = extra.getLong("id", 0L)
        viewModel.observableState.set(extra.getInt("count", 0))
        // An id of 0, whether missing or explicit, or the same id as before, leaves commentId
        // unchanged. The count is overwritten every time.
        if (newId != 0L && newId != viewModel.commentId) {
            viewModel.commentId = newId
        }
    }
}
