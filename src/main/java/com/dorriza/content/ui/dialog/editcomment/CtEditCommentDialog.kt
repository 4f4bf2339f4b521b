/*
 * A dialog anchored to the bottom of the screen, opened at a router path, where the user writes a
 * comment or a reply. onReadArguments hands an EditCommentFrom to the view model and, when a
 * target name is present, swaps in a reply hint. The layout's binding gets the same view model.
 * Submit asks the view model to send. Whichever result stream answers hides loading and, on
 * success, shows a toast, posts an event to the host activity and closes the dialog. On resume the
 * keyboard is opened after a short delay.
 */
package com.dorriza.content.ui.dialog.editcomment


import com.dorriza.base.ktx.setDialogAnimStyle
import com.dorriza.base.ktx.setDialogGravity
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.getFragmentString
import com.dorriza.base.ktx.postEvent
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.utils.showKeyboard
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.model.from.EditCommentFrom
import com.dorriza.ui.ktx.bindDialog
import com.dorriza.ui.ktx.findDialogView
import com.dorriza.ui.ktx.hideLoading
import com.dorriza.ui.ktx.showLoading

@Route(path = "/content/edit-comment-dialog")
class CtEditCommentDialog : BaseDialogFragment() {
    /**
     * The content layout is set at construction, ahead of onCreateContentView.
     */
    init {
        setContentLayout(R.layout.content_dialog_edit_comment)
    }

    val viewModel by viewModels<CtEditCommentModel>()
    /**
     * Both views come from a delegate that types them nullable, so every use goes through ?.
     */
    val submitView by findDialogView<View>(R.id.content_submit)
    val editText by findDialogView<EditText>(R.id.content_edit_comment)

    override fun onCreateContentView(viewGroup: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(viewGroup, bundle)
        setDialogGravity(Gravity.BOTTOM)
        setDialogAnimStyle(R.style.bottomDialogAnimStyle)
        bindDialog(R.id.content_edit_comment) {
            it.setVariable(BR.viewModel, viewModel)
        }
        // Loading is hidden on any answer: a refused comment (one of spaces) closes it as well.
        viewModel.publishResult.observeResource(this) {
            hideLoading()
            onSuccess { t ->
                showToast(getFragmentString(R.string.content_edit_success_comment))
                // A successful answer with a null comment still shows the toast and closes the
                // dialog, but posts no event.
                if (t != null) {
                    // The flag key tells listeners whether a comment or a reply changed, and both
                    // events carry the returned comment under editComment.
                    postEvent(activity, bundleOf("updateComment" to true, "editComment" to t))
                }
                dismiss()
            }
        }
        viewModel.replyResult.observeResource(this) {
            hideLoading()
            onSuccess { t ->
                showToast(getFragmentString( R.string.content_edit_success_reply))
                if (t != null) {
                    postEvent(activity, bundleOf("updateReply" to true, "editComment" to t))
                }
                dismiss()
            }
        }
        // Loading is shown only for a comment that is sent, not when submitComment refuses it.
        submitView?.setThrottledClick {
            if (viewModel.submitComment()) showLoading()
        }


    }

    override fun onReadArguments(bundle: Bundle) {
        super.onReadArguments(bundle)
        // A missing argument, or one of another type, leaves editFrom null.
        viewModel.editFrom = bundle.getSerializable("commentEditFrom") as? EditCommentFrom
        viewModel.editFrom?.targetName?.let {
            // Only a non-empty target name replaces the default comment hint. For a name "X", the
            // reply string is formatted with "X".
            if (it.isNotEmpty()) {
                val hint = getFragmentString(R.string.content_hilt_edit_reply)
                    .format(it)
                viewModel.hint.set(hint)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The call is posted on the EditText's own queue, so it does nothing if the view is null.
        editText?.postDelayed({
            showKeyboard()
        }, 100L)
    }

    private fun showKeyboard() {
        editText?.showKeyboard()
    }

}
