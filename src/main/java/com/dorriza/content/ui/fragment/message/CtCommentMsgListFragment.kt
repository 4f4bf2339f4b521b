/*
 * Shows a paged list of ContentMessage records for comments and mentions. A row can open its
 * content, open a reply dialog or toggle a like. Pages come from CtMessageListModel.loadReplies,
 * and each row uses one simple item built on the comment-or-at layout. A like tap hands the
 * position and data to toggleLike. When likeResult later reports success, the observer set up in
 * initContent flips isLike on the row at viewModel.position and resets that field to -1, so the
 * view model and this fragment share that index. Loading starts from onResume through
 * loadDataOnce.
 */
package com.dorriza.content.ui.fragment.message

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.show
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.viewModels
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.createDialogFromRoute
import com.dorriza.base.ktx.getResString
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.ktx.openRouteForResultFromFragmentDefaults
import com.dorriza.base.ktx.openRouteFromFragmentDefaults
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.content.R
import com.dorriza.content.databinding.ContentViewItemMessageCommentOrAtBinding
import com.dorriza.content.model.ContentMessage
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.enumType.ContentType
import com.dorriza.content.model.from.EditCommentFrom
import com.dorriza.ui.fragment.page.BasePageFragment
import com.dorriza.ui.fragment.page.PageItem
import com.dorriza.ui.fragment.page.createSimplePageItem
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow

/**
 * 评论和@
 */
@Route(path = "/content/comment-message-page")
open class CtCommentMsgListFragment : BasePageFragment<ContentMessage>() {


    private val viewModel by viewModels<CtMessageListModel>()

    override fun onRequestData(page: Int, pageSize: Int): Flow<PageResult<ContentMessage>> {
        return viewModel.loadReplies(page)
    }


    //item定义
    override fun onItemsCreated(mutableList: MutableList<PageItem<ContentMessage>>) {
        // Every row's binding gets a new ObservableBoolean set to true for selectedFlag, whatever
        // the data.
        mutableList.add(createSimplePageItem<ContentMessage>(
            R.layout.content_view_item_message_comment_or_at
        ) { binding, position, data ->
            (binding as ContentViewItemMessageCommentOrAtBinding).selectedFlag = ObservableBoolean(true)
        })
    }

    override fun onItemClick(view: View, viewId: Int, position: Int, data: ContentMessage?) {
        data ?: return
        super.onItemClick(view, viewId, position, data)
        if (viewId == R.id.content_root) {
            toDetailPage(data)
        } else if (viewId == R.id.content_reply) {
            // The dialog is built from a route with an EditCommentFrom aimed at the message's
            // targetId as a reply, with targetName set to the sender's name. The ?. call skips
            // show when no dialog is created.
            createDialogFromRoute("/content/edit-comment-dialog") {
                val commentEditFrom = EditCommentFrom(data.targetId, CommentLocation.reply)
                commentEditFrom.targetName = data.user.name
                putSerializable("commentEditFrom", commentEditFrom)
            }?.show(childFragmentManager)
        } else if (viewId == R.id.content_like) {
            // The list is not changed here; the row is updated only after likeResult succeeds.
            viewModel.toggleLike(position, data)
        }
    }


    private fun toDetailPage(message: ContentMessage) {
        val showComment = message.contentType == ContentType.comment
        val obj = message.contentObj
        if (obj == null) {
            logDebug("数据不对")
            return
        }
        when (obj.type) {
            ContentType.image_text -> openRouteFromFragmentDefaults("${buildPagePath("/content/image-text-page")}?id=${obj.id}&showComment=${showComment}")
            ContentType.short_video -> openRouteFromFragmentDefaults("${buildPagePath("/content/short-video-detail-item-fragment")}?id=${obj.id}&showComment=${showComment}")
            ContentType.long_video -> openRouteFromFragmentDefaults("${buildPagePath("/content/long-video-page")}?id=${obj.id}&showComment=${showComment}") {
                withString("videoUrl", obj.videoUrl)
            }
            ContentType.article -> openRouteForResultFromFragmentDefaults("${buildPagePath("/content/article-page")}?id=${obj.id}&showComment=${showComment}")
            else -> {}
        }
    }


    override fun getTitle(): String {
        return getResString(R.string.content_comment_msg_title)
    }

    override fun onResume() {
        super.onResume()
        this.loadDataOnce()
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        viewModel.likeResult.observeResource(this) {
            onSuccess {
                val adapter = getTypedAdapter() as RecycleAdapter<ContentMessage>
                val position = viewModel.position
                // -1 means no toggle is waiting, and the size check skips an index that no longer
                // fits the adapter's list.
                if (position != -1 && position < adapter.items.size) {
                    val temp = adapter.items.removeAt(position)
                    // abs(isLike - 1) turns 1 into 0 and 0 into 1. The item is removed and put
                    // back at the same index before notifyItemChanged redraws that row.
                    temp.isLike = abs(temp.isLike - 1)
                    adapter.items.add(position, temp)
                    adapter.notifyItemChanged(position)
                    // Resetting to -1 stops a later success that has no new tap from flipping the
                    // row again.
                    viewModel.position = -1
                }
            }
        }
    }
}
