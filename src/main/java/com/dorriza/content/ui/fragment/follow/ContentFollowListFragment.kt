/*
 * Shows a paged list of followed content as card items and reloads it on every resume. Each page
 * is fetched through CtListModel with its type set to short video plus image-text. Every item is
 * stamped with the model's display mode, which also picks the layout manager and item decoration.
 * When the model reports a successful like, the item at the recorded position is toggled in place
 * and the position is cleared.
 */
package com.dorriza.content.ui.fragment.follow

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ktx.mapPageResult
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.content.ContentConfig
import com.dorriza.content.components.LinearItemDecoration
import com.dorriza.content.model.Content
import com.dorriza.content.model.enumType.ContentType
import com.dorriza.content.model.enumType.Display
import com.dorriza.content.ui.fragment.content.list.CtListModel
import com.dorriza.content.ui.item.CtCardItem
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.ui.fragment.page.PageItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.math.absoluteValue
import kotlin.reflect.KClass

open class ContentFollowListFragment : Hilt_ContentFollowListFragment<Content>() {
    val listModel by viewModels<CtListModel>()

    override fun onRequestData(page: Int, limit: Int): Flow<PageResult<Content>> {
        // The two type values are joined with a comma, so one request asks for both kinds; this is
        // set again before every page load.
        listModel.type = (ContentType.short_video.toString() + "," + ContentType.image_text)
        return listModel.loadFollowList(page).map { page ->
            page.mapPageResult { it.apply { display = listModel.display } }
        }
    }


    override val itemClasses: List<KClass<out PageItem<Content>>> get() {
        return listOf(CtCardItem::class)
    }


    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val type = Display.getType(listModel.display)
        val (manager, itemDecoration) = ContentConfig.layoutFor(requireContext(), type)
        // When the config returns no decoration, a LinearItemDecoration of 0 is added instead;
        // when it returns no manager, the superclass layout manager is used.
        recyclerView?.addItemDecoration(itemDecoration ?: LinearItemDecoration(0))
        return manager ?: super.createLayoutManager()
    }


    // 关注列表需要每次进入都重新刷新
    override fun onResume() {
        super.onResume()
        loadDataOnce()
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        listModel.apply {
            likeResult.observeResource(this@ContentFollowListFragment) {
                onSuccess {
                    val position = listModel.likePosition
                    if (position != -1) {
                        getAdapter<RecycleAdapter<Content>>().run {
                            val content = items.removeAt(listModel.likePosition)
                            // This flips isLike between 0 and 1, so 1 becomes 0 and 0 becomes 1.
                            // The like count then rises for a new like and falls for an unlike.
                            content.isLike = (content.isLike - 1).absoluteValue
                            if (content.isLikeBool) content.likeCount++ else content.likeCount--
                            items.add(position, content)
                            notifyItemChanged(position)
                        }
                    }
                    // The position is reset after every success, so a later result with no new
                    // position set leaves the list untouched.
                    listModel.likePosition = -1
                }
            }
        }
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        listModel.readArguments(extra)
    }
}
