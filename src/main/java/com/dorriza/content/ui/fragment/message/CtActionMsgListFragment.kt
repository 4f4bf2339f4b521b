/*
 * Shows a paged list of ContentMessage records for likes and collections, and opens the related
 * content when a row is tapped. The paging base class calls onRequestData with a page number,
 * which is passed on to CtMessageListModel.loadMessages. Each row is drawn by
 * CtCollectAndLikeItem. A tap on content_root goes through toDetailPage, which picks a route from
 * the type of the message's contentObj. Loading starts from onResume through loadDataOnce.
 */
package com.dorriza.content.ui.fragment.message

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.getResString
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.ktx.openRouteForResultFromFragmentDefaults
import com.dorriza.base.ktx.openRouteFromFragmentDefaults
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.content.R
import com.dorriza.content.model.ContentMessage
import com.dorriza.content.model.enumType.ContentType
import com.dorriza.content.ui.item.message.CtCollectAndLikeItem
import com.dorriza.ui.fragment.page.PageItem
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * 赞和收藏
 */
@Route(path = "/content/like-message-page")
@AndroidEntryPoint
open class CtActionMsgListFragment : Hilt_CtActionMsgListFragment<ContentMessage>() {


    private val viewModel by viewModels<CtMessageListModel>()

    override fun onRequestData(page: Int, pageSize: Int): Flow<PageResult<ContentMessage>> {
        // Only the page number reaches the view model; pageSize is not passed on.
        return viewModel.loadMessages(page)
    }

    override val itemClasses: List<KClass<out PageItem<ContentMessage>>> get() {
        return listOf(CtCollectAndLikeItem::class)
    }

    override fun onItemClick(view: View, viewId: Int, position: Int, data: ContentMessage?) {
        // Rows with no data are ignored before the base handler runs.
        data ?: return
        super.onItemClick(view, viewId, position, data)
        when (viewId) {
            R.id.content_root -> {
                toDetailPage(data)
            }
        }
    }


    private fun toDetailPage(message: ContentMessage) {
        // showComment is true only when the message's own contentType is comment, and it goes into
        // the query string. For example, a comment message whose object has id 42 gives the built
        // path followed by ?id=42&showComment=true.
        val showComment = message.contentType == ContentType.comment
        val obj = message.contentObj
        if (obj == null) {
            logDebug("数据不对")
            return
        }
        when (obj.type) {
            ContentType.image_text -> openRouteFromFragmentDefaults("${buildPagePath("/content/image-text-page")}?id=${obj.id}&showComment=${showComment}")
            ContentType.short_video -> openRouteFromFragmentDefaults("${buildPagePath("/content/short-video-detail-item-fragment")}?id=${obj.id}&showComment=${showComment}")
            // Long videos also get videoUrl as a string extra, articles open for a result, and any
            // other type does nothing.
            ContentType.long_video -> openRouteFromFragmentDefaults("${buildPagePath("/content/long-video-page")}?id=${obj.id}&showComment=${showComment}") {
                withString("videoUrl", obj.videoUrl)
            }
            ContentType.article -> openRouteForResultFromFragmentDefaults("${buildPagePath("/content/article-page")}?id=${obj.id}&showComment=${showComment}")
            else -> {}
        }
    }


    override fun getTitle(): String {
        return getResString(R.string.content_like_collect_title)
    }

    override fun onResume() {
        super.onResume()
        this.loadDataOnce()
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
    }
}
