/*
 * Shows a paged, routable list of Content items, stamps each loaded item with the list's display
 * name, and lets the user open, like, collect, follow, share, delete or report an item. Clicks on
 * a row go to onItemClick, which either opens a detail page or asks listModel or followModel to
 * act for that row's position. The result observers set up in onCreateContentView then change the
 * row at the position the model remembered. Each observer resets that position to -1 afterwards.
 * Arguments from the parent fragment or from events go through onReceiveArguments into listModel,
 * and a non-empty search keyword triggers a refresh.
 */
package com.dorriza.content.ui.fragment.content.list


import com.dorriza.base.ktx.refresh
import com.dorriza.base.ktx.extras
import com.dorriza.base.ktx.show
import com.dorriza.base.ktx.setTitle
import com.dorriza.base.ktx.setContent
import com.dorriza.base.ktx.setCancelText
import com.dorriza.base.ktx.setConfirmText
import com.dorriza.base.ktx.setOnConfirm
import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.colorText
import com.dorriza.base.ktx.createFragment
import com.dorriza.base.ktx.getDialog
import com.dorriza.base.ktx.mapPageResult
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.observeParentEvent
import com.dorriza.base.ktx.openRouteForResultFromFragment
import com.dorriza.base.ktx.resString
import com.dorriza.base.ktx.resText
import com.dorriza.base.ktx.showError
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.saveAllState
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.content.ContentConfig
import com.dorriza.content.R
import com.dorriza.content.components.LinearItemDecoration
import com.dorriza.content.model.Content
import com.dorriza.content.model.enumType.ContentType
import com.dorriza.content.model.enumType.Display
import com.dorriza.content.model.enumType.FollowStatus
import com.dorriza.content.model.enumType.ReportContent
import com.dorriza.content.ui.item.CtArticleVideoItem
import com.dorriza.content.ui.item.CtCardItem
import com.dorriza.content.ui.item.CtLongVideoItem
import com.dorriza.content.ui.item.CtSimpleArticleItem
import com.dorriza.content.ui.item.CtThirdImgItem
import com.dorriza.content.ui.viewModel.FollowModel
import com.dorriza.ui.dialog.action.ActionHandler
import com.dorriza.ui.fragment.page.PageItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass

/**
 * Registers the fragment with ARouter under this path so it can be created from a route string.
 */
@Route(path = "/content/content-list-widget")
open class CtListPageFragment : Hilt_CtListPageFragment<Content>() {
    val listModel: CtListModel by viewModels()
    val followModel: FollowModel by viewModels()
    /**
     * Read from listModel.display on every access, so a display set later by readArguments is seen
     * by later page loads; createLayoutManager reads it once.
     */
    private val display: Display
        get() = Display.getType(listModel.display)
    /**
     * These writes to listModel happen on every request before loadPage, so for long-video and
     * card types they replace whatever the arguments had set.
     */
    override fun onRequestData(page: Int, pageSize: Int): Flow<PageResult<Content>> {
        if(listModel.contentTypes == ContentType.long_video.name){
            listModel.pageNo=1;
        }
        // A card list is forced to one item on the first page with sortOrder 1.
        if (ContentType.isCard(listModel.contentTypes)){
            listModel.sortOrder=1
            listModel.pageSize=1
            listModel.pageNo=1
        }
        // Every loaded item is stamped with the list's display so the item classes can choose
        // their layout from it (an unknown name, e.g. a search tab's "all", as article).
        return listModel.loadPage(page).map {
            it.mapPageResult {
                it.display = display.name
                it
            }
        }
    }

    override val itemClasses: List<KClass<out PageItem<Content>>> get() {
        return listOf(CtCardItem::class, CtLongVideoItem::class, CtArticleVideoItem::class, CtSimpleArticleItem::class, CtThirdImgItem::class)
    }

    /**
     * layoutFor returns a pair of an optional layout manager and an optional decoration. If either
     * is null, a LinearItemDecoration(15) or the base class's layout manager is used instead.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val config = ContentConfig.layoutFor(requireContext(), display)
        recyclerView?.addItemDecoration(config.second ?: LinearItemDecoration(15))
        return config.first ?: super.createLayoutManager()
    }

    /**
     * Builds the extras for the short-video pager from the currently loaded rows only, so swiping
     * covers just the short videos already in this list.
     */
    private fun buildShortVideoBundle(content: Content): Bundle {
        val shortVideoContents = getTypedAdapter().items.filter { (it as Content).type == ContentType.short_video }
        val shortVideoIds = shortVideoContents.map { (it as Content).id }
        // Items [article 5, short 7, short 9] with 9 clicked give ids "7,9" and index 1. If the id
        // is not found, -1 is raised to 0.
        val currentIndex = shortVideoContents.indexOfLast { (it as Content).id == content.id }.coerceAtLeast(0)

        return listModel.buildExtras(shortVideoIds.joinToString(","), currentIndex)
    }

    override fun onItemClick(view: View, itemId: Int, position: Int, data: Content?) {
        // A click with no data returns before the base class sees it.
        data ?: return
        super.onItemClick(view, itemId, position, data)
        when (itemId) {
            R.id.content_root,
            R.id.content_play_placeholder -> {
                toContentDetail(view, position, data)
            }

            R.id.content_like -> {//点赞
                listModel.requestLike(position, data)
            }

            R.id.content_more -> {//举报
                showReportDialog(data)
            }

            R.id.content_share_action -> {//分享
                // The tag combines type and position. Only the "delete" action is handled here;
                // the others are left to ActionHandler.
                ActionHandler.show(
                    this,
                    "content_${data.type.name}_${position}",
                    data.id,
                    data,
                    bundleOf("theUserId" to data.userId)
                ) {
                    if ("delete" == it.name) {
                        // The lazy dialog is one shared instance, so the id and position of this
                        // row must be stored on it before every show, for the confirm handler to
                        // read back.
                        delDialog.extras = bundleOf(
                            "id" to data.id,
                            "position" to position
                        )
                        delDialog.show(childFragmentManager)
                    }
                }
            }

            R.id.content_comment_count -> {//评论
                // Opens the long-video page with its comments shown, whatever the item's type, and
                // does not wait for a result.
                openRouteForResultFromFragment(
                    "${"/content/long-video-page".buildPagePath()}?id=${data.id}&showComment=true",
                    bundle = bundleOf(
                        "videoUrl" to data.videoUrl
                    )
                )
            }

            R.id.content_collect -> {//收藏
                listModel.requestCollect(position, data)
            }
            R.id.content_follow -> {
                // Passes the current follow status so the model can decide the request. The model
                // keeps the position that the follow observer later reads.
                followModel.requestFollowStatus(data.user.followStatus,data.userId,position)
            }
        }
    }

    private fun showReportDialog(content: Content) {
        // The ReportContent object itself, with its targetId set just now, is passed as the
        // parcelable. The target therefore stays on that shared object after the dialog closes.
        ReportContent.targetId = content.id
        val reportTarget = ReportContent
        // If getDialog returns null, nothing is shown.
        getDialog("/content/report-dialog") {
            putParcelable("reportTarget", reportTarget)
        }?.apply {
            show(this@CtListPageFragment.childFragmentManager)
        }
    }

    private fun toContentDetail(itemView: View, position: Int, content: Content) {
        // Each branch passes the clicked view and position to onDetailResult. Types other than
        // these four do nothing.
        when (content.type) {
            ContentType.short_video -> {
                val extras = buildShortVideoBundle(content)
                openRouteForResultFromFragment("/content/short-video-page".buildPagePath(), bundle = extras) {
                    onDetailResult(itemView, position, content, it)
                }
            }
            ContentType.image_text->{
                openRouteForResultFromFragment("${"/content/image-text-page".buildPagePath()}?id=${content.id}") {
                    onDetailResult(itemView, position, content, it)
                }
            }
            ContentType.long_video -> {
                openRouteForResultFromFragment(
                    "${"/content/long-video-page".buildPagePath()}?id=${content.id}",
                    bundle = bundleOf("videoUrl" to content.videoUrl)
                ) {
                    onDetailResult(itemView, position, content, it)
                }
            }

            ContentType.article -> {
                openRouteForResultFromFragment("${"/content/article-page".buildPagePath()}?id=${content.id}") {
                    onDetailResult(itemView, position, content, it)
                }
            }

            else -> {

            }
        }
    }

    /**
     * Open so subclasses can react to other result codes. A result code of 10 removes the row at
     * the position captured when the page was opened.
     */
    open fun onDetailResult(view: View, position: Int, data: Content, result: ActivityResult) {
        if (result.resultCode == 10) {
            removeItem(position)
        }

    }

    /**
     * Created on first use and reused for every delete. Cancel only closes it; confirm sends the
     * delete request, and the row is removed later when deleteResult reports its position.
     */
    val delDialog: ConfirmationDialog by lazy {
        createFragment(ConfirmationDialog::class, null)
            .also {
                it.setTitle(resString(R.string.content_del_dialog_title))
                it.setContent(resString(R.string.content_del_dialog_content))
                it.setCancelText(resText(R.string.cancel))
                it.setConfirmText(
                    resText(
                        R.string.content_delete
                    ).colorText(Color.RED)
                )
                it.setOnConfirm {


                    val extras = it.extras
                    // Missing extras read as 0 for both the id and the position.
                    val deleteId = extras.getLong("id")
                    val deletePosition = extras.getInt("position")
                    listModel.requestDelete(
                        deleteId,
                        deletePosition
                    )

                    true
                }

            }
    }


    /**
     * The predicate both updates the item and decides whether to remove it. Removal refreshes the
     * whole adapter; otherwise only that row is rebound to show the updated fields. The position
     * must be a valid index into the adapter's items.
     */
    private fun CtListPageFragment.removeItemIfMatch(position: Int, predicate: (Content) -> Boolean) {
        val adapter = getTypedAdapter()
        val item = adapter.items[position] as Content
        if (predicate(item)) {
            removeItem(position)
            adapter.refresh()
        } else {
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Null content does nothing. The item's counters and flags and its user's follow fields are
     * handed to saveAllState in two calls.
     */
    private fun CtListPageFragment.updateContent(content: Content?) {
        content?.apply {
            saveAllState(this, {
                arrayOf(
                    it::commentCount,
                    it::collectCount,
                    it::isCollect,
                    it::isLike,
                    it::forwardCount,
                    it::likeCount,
                    it::isRecommend
                )
            })
        }

        content?.user?.apply {
            saveAllState(this, {
                arrayOf(
                    it::followStatus,
                    it::followCount
                )
            })
        }
    }

    override fun onCreateContentView(parent: ViewGroup, iBundle: Bundle?) {
        super.onCreateContentView(parent, iBundle)
        // After a successful follow, the user is set to none when the item hides its follow button
        // and to follow_other otherwise. The row is never removed; onResume is called again, which
        // goes through loadDataOnce.
        followModel.followResult.observeResource(this){
            onSuccess {
                val followPosition = followModel.pendingPosition
                if (followPosition != -1) {
                    removeItemIfMatch(followPosition) { c ->
                        c.user.followStatus = if (c.hideFollowButton()){
                            FollowStatus.none
                        }else{
                            FollowStatus.follow_other
                        }
                        updateContent(c)
                        onResume()
                        false
                    }
                }
                followModel.pendingPosition = -1
            }
        }
        // A null status counts as 0. The count moves by one in the direction of the new state:
        // likeCount 4 with a status that reads as liked becomes 5, and one that reads as not liked
        // becomes 3.
        listModel.likeResult.observeResource(this) {
            onSuccess { status ->
                val likePosition = listModel.likePosition
                if (likePosition != -1) {
                    removeItemIfMatch(likePosition) { c ->
                        c.isLike = status ?: 0
                        if (c.isLikeBool) {
                            c.likeCount = c.likeCount + 1
                        } else {
                            c.likeCount = c.likeCount - 1
                        }
                        updateContent(c)
                        // The row is removed only in the list with columnId -2 and only when the
                        // item is now unliked.
                        listModel.columnId == -2L && !c.isLikeBool
                    }
                }
                // Reset after every success, even when no row matched, so a later result cannot
                // update a stale position.
                listModel.likePosition = -1
            }
        }

        // Works like the like observer, but the predicate always returns false, so a collected or
        // uncollected item is only rebound and never removed.
        listModel.collectResult.observeResource(this) {
            onSuccess { status ->
                val collectPosition = listModel.collectPosition
                if (collectPosition != -1) {
                    removeItemIfMatch(collectPosition) { c ->
                        c.isCollect = status ?: 0
                        if (c.isCollectBool) {
                            c.collectCount = c.collectCount + 1
                        } else {
                            c.collectCount = c.collectCount - 1
                        }
                        updateContent(c)
                        false
                    }
                }
                listModel.collectPosition = -1
            }

        }

        listModel.deleteResult.observeResource(this) {
            // The delete result carries the row position that was passed to requestDelete; a null
            // position is ignored.
            onSuccess { position ->
                position?.apply {
                    removeItem(this)
                }
            }
        }


        // Bundles from the parent are forwarded only when their "type" string is non-empty.
        // Bundles from observeEvent are forwarded without that check.
        observeParentEvent(parentFragment) { bundle ->
            val type = bundle.getString("type", "")
            if (!type.isNullOrEmpty()) {
                onReceiveArguments(bundle)
            }
        }

        observeEvent {
            onReceiveArguments(it)
        }

    }

    override fun onResume() {
        super.onResume()
        // as the module's other lists do, it loads when it first shows (a pager's page: when selected;
        // hosted as a page, no parent sends it "load")
        loadDataOnce()
    }

    /**
     * 错误忽略
     */
    override fun onError(error: ApiError) {
        // Errors are not shown when the list's location is "mine".
        if (listModel.location != "mine"){
            showError(error)
        }
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // The keyword is the text under "searchKeyword" (the app's search sends it so).
        listModel.searchKeyword = extra.getString("searchKeyword")
        // The keyword is stored before readArguments is called on the same bundle.
        listModel.readArguments(extra)
        // Only a non-empty keyword finishes with completeRefresh; other arguments are stored
        // without reloading.
        if (!listModel.searchKeyword.isNullOrEmpty()) {
            completeRefresh()
        }
    }
}
