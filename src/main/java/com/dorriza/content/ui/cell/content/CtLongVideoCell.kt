/*
 * Drives the header cell of a long-video detail screen by binding the content_long_video_header
 * layout and keeping the shown Content in CtDetailModel. The content arrives through observeEvent
 * under the "detail" key. Follow, share, collect, comment and like clicks call into CtDetailModel,
 * FollowModel or sendResult. On success, the follow, collect and like observers rebind the content
 * variable and report the change upward through sendResult. Deletion is reached from the share
 * action sheet through a lazily created confirmation dialog. onResume rebinds whatever content the
 * model holds.
 */
package com.dorriza.content.ui.cell.content


import com.dorriza.base.ktx.show
import com.dorriza.base.ktx.sendResult
import androidx.databinding.ViewDataBinding
import com.dorriza.base.ktx.setConfirmAction
import com.dorriza.base.ktx.dialogTitle
import com.dorriza.base.ktx.dialogMsg
import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.createFragment
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.fragmentString
import com.dorriza.base.ktx.fragmentText
import com.dorriza.base.ktx.observeActivityEvent
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.setTextColor
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.model.updateState
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.databinding.ContentLongVideoHeaderBinding
import com.dorriza.content.model.Content
import com.dorriza.content.ui.fragment.content.CtDetailModel
import com.dorriza.content.ui.viewModel.FollowModel
import com.dorriza.ui.cell.AppBarCell
import com.dorriza.ui.dialog.action.ActionHandler
import com.dorriza.ui.ktx.bindCell
import com.dorriza.ui.ktx.findCellView

@Route(path = "/content/long-video-detail-cell")
open class CtLongVideoCell: AppBarCell(){

    init {
        dataBindingDelegate<ContentLongVideoHeaderBinding>(R.layout.content_long_video_header)
    }

    /**
     * Both models come from viewModels(), so they are scoped to this cell and shared by every
     * observer and click handler below.
     */
    private val detailModel: CtDetailModel by viewModels()
    private val followModel: FollowModel by viewModels()

    /**
     * Each lookup can yield null, and the matching click setup below runs only when its view
     * exists, because of ?.run.
     */
    private val shareView by findCellView<View>(R.id.content_share)
    private val collectView by findCellView<View>(R.id.content_collect)
    private val commentView by findCellView<View>(R.id.content_comment)
    private val likeView by findCellView<View>(R.id.content_like)
    private val followView by findCellView<View>(R.id.content_follow)

    /**
     * The lazy wrapper means the dialog is built only when the share sheet returns "delete", and
     * that one instance is reused for later deletes.
     */
    private val delDialog = lazy {
        createFragment(ConfirmationDialog::class).apply {
            dialogTitle = this@CtLongVideoCell.fragmentString(R.string.content_del_dialog_title)
            dialogMsg = this@CtLongVideoCell.fragmentString(R.string.content_del_dialog_content)
            cancelText = this@CtLongVideoCell.fragmentText(R.string.cancel)
            confirmText = this@CtLongVideoCell.fragmentText(R.string.content_delete).setTextColor(color = Color.RED)
            setConfirmAction {
                detailModel.deleteContent()
                true
            }
        }
    }

    /**
     * A fixed 50dp app bar height is converted to pixels for the current screen density.
     */
    override fun getAppBarHeight(): Int = intDpToPixels(50)

    override fun onCreateContent(rootView: View, bundle: Bundle?) {
        // The binding can be null, which is why every later rebind uses binding?. to skip safely;
        // followState is set once here from selfFlag.
        val binding = bindCell(R.id.content_long_video_detail){
            it.setVariable(BR.followState, followModel.selfFlag)
        }

        followModel.followResult.observeResource(this){
            onSuccess {
                binding?.setVariable(BR.content, detailModel.content)
                // The followed state is reported by its name under "isFollow", or as null when the
                // result value is null.
                sendResult(bundleOf("isFollow" to it?.name))
            }
        }

        detailModel.collectResult.observeResource(this){
            onSuccess {
                val data = Bundle()
                // Only a value of 1 counts as collected; any other value, for example 0, is sent
                // as -1 under "isCollect".
                val l = if(it == 1) 1 else -1
                data.putInt("isCollect", l)
                binding?.setVariable(BR.content, detailModel.content)
                sendResult(data)
            }
        }

        detailModel.likeResult.observeResource(this){
            onSuccess {
                val data = Bundle()
                // The same mapping applies to likes: 1 stays 1 and anything else becomes -1 under
                // "isLike".
                val l = if(it == 1) 1 else -1
                data.putInt("isLike", l)
                binding?.setVariable(BR.content, detailModel.content)
                sendResult(data)
            }
        }

        observeEvent {
            // If the entry is missing or is not a Content, content is null, so checkIsSelf
            // receives 0 and the cell binds null.
            val content = it.getSerializable("detail") as? Content
            detailModel.content = content
            followModel.checkIsSelf(content?.userId ?: 0)
            // The id is filled only while it is still 0, so an id set earlier is kept; null
            // content leaves it at 0.
            if(detailModel.contentId == 0L){
                detailModel.contentId = content?.id ?: 0
            }
            binding?.setVariable(BR.content, content)
        }

        observeActivityEvent(activity){
            val isComment = it.getBoolean("updateComment")
            val isReply = it.getBoolean("updateReply")
            // Either flag adds one to commentCount, so a reply on content showing 4 comments shows
            // 5 after the rebind.
            if(isComment || isReply){
                detailModel.content?.let { content ->
                    content.commentCount += 1
                }
                binding?.setVariable(BR.content, detailModel.content)
            }
        }

        followView?.run {
            setThrottledClick {
                detailModel.content?.let {
                    // The current followStatus and userId are passed along, and the confirmation
                    // shown through childFragmentManager is left to FollowModel.
                    FollowModel.confirmAndChangeFollowStatus(followModel, childFragmentManager, it.user.followStatus, it.userId)
                }
            }
        }

        shareView?.run {
            setThrottledClick {
                val contentId = detailModel.contentId
                val content = detailModel.content
                ActionHandler.show(
                    this@CtLongVideoCell, "content_longVideoDetail", contentId, content, bundleOf("theUserId" to detailModel.content?.userId)
                ){
                    // Only the "delete" action is handled here, by opening the confirmation
                    // dialog.
                    if(it.name == "delete"){
                        delDialog.value.show(childFragmentManager)
                    }
                }
            }
        }

        collectView?.run {
            setThrottledClick {
                // Inside apply, this is a nullable Content, so missing content toggles from 0.
                detailModel.content.apply {
                    detailModel.toggleCollect(this?.isCollect ?: 0)
                }
            }
        }
        commentView?.run {
            setThrottledClick {
                // The comment button opens nothing here; it only sends showComment=true upward.
                sendResult(bundleOf(Pair("showComment", true)))
            }
        }

        likeView?.run {
            setThrottledClick {
                detailModel.content.apply {
                    detailModel.toggleLike(this?.isLike ?: 0)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // updateState runs on the held content before the cell is rebound with it, so changes made
        // while away show on return.
        detailModel.content?.apply {
            updateState(this)
        }

        detailModel.content?.run {
            bindCell(R.id.content_long_video_detail){
                it.setVariable(BR.content, this@run)
            }
        }
    }
}
