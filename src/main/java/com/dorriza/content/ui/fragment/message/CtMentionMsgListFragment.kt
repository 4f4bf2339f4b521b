/*
 * Shows a paged list of mention messages from CtMessageListModel.loadMentions, with each row bound
 * to the comment-or-at item layout. Tapping the row root opens the mentioned content's detail
 * page. The reply button opens an edit-comment dialog aimed at the message's target, and the like
 * button asks the model to toggle the like. The model records the tapped position before it sends
 * the request. When likeResult reports success, the fragment flips isLike on the item at that
 * position and sets the position to -1.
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
import com.dorriza.base.ktx.getDialog
import com.dorriza.base.ktx.getResString
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.ktx.openRouteForResultFromFragment
import com.dorriza.base.ktx.toPage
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
import kotlinx.coroutines.flow.Flow
import kotlin.math.abs
@Route(path = "/content/mention-message-page")
open class CtMentionMsgListFragment : BasePageFragment<ContentMessage>() {
    private val listModel: CtMessageListModel by viewModels()

    override fun onRequestData(
        page: Int,
        pageSize: Int
    ): Flow<PageResult<ContentMessage>> {
        // pageSize is ignored; only the page number reaches the repository.
        return listModel.loadMentions(page)
    }

    override fun onItemsCreated(items: MutableList<PageItem<ContentMessage>>) {
        items.add(createSimplePageItem(R.layout.content_view_item_message_comment_or_at) { binding, _, _ ->
            val simpleBinding = binding as ContentViewItemMessageCommentOrAtBinding
            // Every bound row gets a fresh ObservableBoolean set to true, so selectedFlag is never
            // carried over between rows.
            val flag = ObservableBoolean(true)
            simpleBinding.selectedFlag = flag
        })
    }

    override fun onItemClick(
        view: View,
        viewId: Int,
        position: Int,
        data: ContentMessage?
    ) {
        // A click without data stops here, before the superclass handler runs.
        data ?: return
        super.onItemClick(view, viewId, position, data)

        when (viewId) {
            R.id.content_root -> {
                this.openContentDetail(data)
            }

            R.id.content_reply -> {
                // The dialog gets the message's targetId with the reply location, and the sender's
                // name as targetName. It is shown only when getDialog returns a dialog.
                getDialog("/content/edit-comment-dialog") {
                    this.putSerializable(
                        "commentEditFrom", EditCommentFrom(
                            data.targetId, CommentLocation.reply
                        ).also { from ->
                            from.targetName = data.user.name
                        }
                    )
                }?.show(childFragmentManager)

            }


            R.id.content_like -> {
                // The position is passed along so the likeResult observer can find the row to
                // update once the request succeeds.
                this.listModel.toggleLike(position, data)
            }

        }

    }

    fun openContentDetail(message: ContentMessage) {
        // showComment is true only when the message itself is about a comment. For example, a
        // mention inside a comment on an article opens the article with showComment=true.
        val showComment = message.contentType == ContentType.comment
        val content = message.contentObj
        if (content == null) {
            // Content that is missing is only logged, and nothing is opened.
            this.logDebug("数据不对")
        } else {
            when (content.type) {
                ContentType.image_text -> {
                    this.toPage("${buildPagePath("/content/image-text-page")}?id=${content.id}&showComment=${showComment}")
                }

                ContentType.long_video -> {
                    this.toPage("${buildPagePath("/content/long-video-page")}?id=${content.id}&showComment=${showComment}") {
                        // Only long videos also pass videoUrl as an extra on the route.
                        this.withString("videoUrl", content.videoUrl)
                    }

                }

                ContentType.short_video -> {
                    this.toPage("${buildPagePath("/content/short-video-detail-item-fragment")}?id=${content.id}&showComment=${showComment}")
                }

                ContentType.article -> {
                    // Articles open through openRouteForResultFromFragment, while the other types
                    // use toPage.
                    this.openRouteForResultFromFragment("${buildPagePath("/content/article-page")}?id=${content.id}&showComment=${showComment}")
                }

                else -> {}
            }
        }
    }


    override fun getTitle(): String {
        return getResString(R.string.content_mention_title)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the method itself must skip the load after the first time.
        this.loadDataOnce();
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        // likeResult resets its source each time it is read, so it is read once here, when the
        // observer is registered.
        this.listModel.likeResult.observeResource(this) {
            onSuccess {
                // Flip the like state of the item whose like request just succeeded.
                val typedAdapter = getTypedAdapter() as RecycleAdapter<ContentMessage>
                val position =
                    listModel.position.takeIf { it != -1 && it < typedAdapter.items.size }
                if (position != null) {
                    val item = typedAdapter.items.removeAt(position)
                    // abs(isLike - 1) swaps 0 and 1: for example, 1 becomes abs(0) = 0, and 0
                    // becomes abs(-1) = 1.
                    item.isLike = abs(item.isLike - 1)
                    typedAdapter.items.add(position, item)
                    typedAdapter.notifyItemChanged(position)
                    // Clearing the position stops a repeated success from flipping the same row
                    // again.
                    listModel.position = -1
                }
            }
        }
    }
}
