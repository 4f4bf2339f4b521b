/*
 * A fragment that shows one short-video content item. It loads the item by id into CtDetailModel,
 * binds it to a data-binding layout and wires the share, comment, like, collect, follow and
 * entrance views to model calls. Each model result is observed and answered by rebinding through
 * updateContent, and where follow or collect state can change, by recomputing the follow flag. The
 * cover is loaded with Glide, and portrait images are resized to the screen. showComment is read
 * while the view is built, so it only opens the comment dialog if the arguments arrive first.
 */
package com.dorriza.content.ui.fragment.content.shortVideo


import com.dorriza.base.ktx.navigateBack
import com.dorriza.base.ktx.show
import com.dorriza.base.ktx.setTitleText
import com.dorriza.base.ktx.setContentText
import com.dorriza.base.ktx.setCancelText
import com.dorriza.base.ktx.setConfirmText
import com.dorriza.base.ktx.setOnConfirm
import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorriza.base.ktx.createDialog
import com.dorriza.base.ktx.createDialogFromRoute
import com.dorriza.base.ktx.emit
import com.dorriza.base.ktx.finish
import com.dorriza.base.ktx.getCell
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.resString
import com.dorriza.base.ktx.resText
import com.dorriza.base.ktx.routeFromFragment
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setResult
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.withColor
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.model.saveAllState
import com.dorriza.base.model.updateState
import com.dorriza.base.ui.activies.BaseMainActivity
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.base.utils.screenHeight
import com.dorriza.base.utils.screenWidth
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.model.Content
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.enumType.FollowStatus
import com.dorriza.content.model.from.CommentBotFrom
import com.dorriza.content.ui.fragment.content.CtDetailModel
import com.dorriza.content.ui.viewModel.FollowModel
import com.dorriza.ui.dialog.action.ActionHandler
import com.dorriza.ui.getStatusBarHeight
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.ui.ktx.onBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The route path lets other code create this fragment through the router rather than by class.
 */
@Route(path = "/content/short-video-detail-item-fragment")
@AndroidEntryPoint
open class CtShortVideoItemFragment : Hilt_CtShortVideoItemFragment() {

    /**
     * Both models come from viewModels(), so each item fragment owns its own pair rather than
     * sharing the activity's.
     */
    private val detailModel: CtDetailModel by viewModels()
    private val followModel: FollowModel by viewModels()

    /**
     * Every use of these views goes through a safe call, so a layout lacking one of these ids just
     * skips that feature.
     */
    private val shareView: View? by findFragmentView<View>(R.id.content_share)
    private val followView: View? by findFragmentView<View>(R.id.content_follow)
    private val commentView: View? by findFragmentView<View>(R.id.content_comment)
    private val likeView: View? by findFragmentView<View>(R.id.content_like)
    private val collectView: View? by findFragmentView<View>(R.id.content_collect)
    private val coverView: ImageView? by findFragmentView<ImageView>(R.id.cover)

    private val backView: View? by findFragmentView<View>(R.id.back)
    private val bottomView: ViewGroup? by findFragmentView<ViewGroup>(R.id.bottom)
    private val coverPanel: View? by findFragmentView<View>(R.id.coverPanel)
    private val entranceView: TextView? by findFragmentView<TextView>(R.id.entrance)


    /**
     * Built once in onCreateContentView from a route that captures the comment count at that
     * moment, so later count changes don't alter its route.
     */
    var commentDialog: BaseDialogFragment? = null
        private set
    /**
     * Set from the arguments and cleared after the dialog is shown once.
     */
    private var showComment = false

    var cell: BaseCell? = null
        private set
    /**
     * Lazy, so the confirmation dialog is only built when the share sheet first reports a delete
     * action; confirming starts deleteContent, whose outcome arrives through deleteResult.
     */
    private val delDialog by lazy {
        createDialog(ConfirmationDialog::class, null).apply {
            setTitleText(this@CtShortVideoItemFragment.resString(R.string.content_del_dialog_title))
            setContentText(this@CtShortVideoItemFragment.resString(R.string.content_del_dialog_content))
            setCancelText(this@CtShortVideoItemFragment.resText(R.string.cancel))
            setConfirmText(this@CtShortVideoItemFragment.resText(R.string.content_delete).withColor(Color.RED))
            setOnConfirm {
                detailModel.deleteContent()
                true
            }
        }
    }

    init {
        setContentLayout(R.layout.content_fragment_short_video_item)
    }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)

        // binder is nullable, and every later use goes through a safe call.
        val binder = onBinding(R.id.content_short_video_detail) {
            setVariable(BR.content, detailModel.content)
            refreshCover(detailModel.content)
            setVariable(BR.followState, followModel.selfFlag)
        }

        setCell()

        backView?.setThrottledClick { navigateBack() }
        // Adds the status bar height to the existing margin so the back button sits below the
        // status bar.
        backView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += requireContext().getStatusBarHeight()
        }

        // Inside BaseMainActivity the fragment is embedded, so the bottom comment bar and back
        // button are hidden; in any other activity both are shown.
        if (activity is BaseMainActivity) {
            bottomView?.visibility = View.GONE
            backView?.visibility = View.GONE
        } else {
            bottomView?.visibility = View.VISIBLE
            backView?.visibility = View.VISIBLE
        }
        onClick()
        // On a successful follow change the author's follow status is updated, the binding is
        // refreshed and the follow flag is recomputed; nothing happens if content is null.
        followModel.followResult.observeResource(this) {
            onSuccess { status ->
                detailModel.content?.let { content ->
                    followModel.updateUserFollow(content.user, status)
                    updateContent(binder, content)
                    changeFollowState()
                }
                detailModel.content = detailModel.content
            }
        }

        // The model applies the like result to its content first, so the rebind shows the new like
        // state and count.
        detailModel.likeResult.observeResource(this) {
            onSuccess { isLike ->
                detailModel.applyLikeResult(isLike)
                updateContent(binder, detailModel.content)
            }
        }

        // Collect success also recomputes the follow flag after rebinding.
        detailModel.collectResult.observeResource(this) {
            onSuccess { isCollect ->
                detailModel.applyCollectResult(isCollect)
                updateContent(binder, detailModel.content)
                changeFollowState()
            }
        }

        // Result code 10 tells the caller the item was deleted before this screen closes.
        detailModel.deleteResult.observeResource(this) {
            onSuccess {
                //删除成功，返回
                setResult(10)
                finish()
            }
        }

        // A full content load rebinds, recomputes the follow flag and then calls the overridable
        // onContentChanged hook.
        detailModel.contentResult.observeResource(this) {
            onSuccess { state ->
                updateContent(binder, state)
                changeFollowState()
                onContentChanged(state)
            }
        }

        // With contentId 42 and 7 comments the route becomes
        // "/content/comment-dialog?id=42&count=7"; if content is still null the count is
        // interpolated as "null".
        commentDialog =
            createDialogFromRoute("/content/comment-dialog?id=${detailModel.contentId}&count=${detailModel.content?.commentCount}")
        if (showComment) {
            commentDialog?.show(childFragmentManager)
            showComment = false
        }

        // Only the resumed fragment reacts, so items that are not in front ignore the event; each
        // event with either flag adds exactly one to commentCount and rebinds.
        observeEvent(activity) {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.getBoolean("updateComment") || it.getBoolean("updateReply")) {
                    detailModel.content?.let { item ->
                        item.commentCount++
                    }
                    binder?.setVariable(BR.content, detailModel.content)
                    refreshCover(detailModel.content)
                }
            }
        }
    }

    /**
     * Subclasses can override this to react to freshly loaded content; the default only reloads
     * the cover.
     */
    open fun onContentChanged(content: Content?) {
        refreshCover(content)
    }

    private fun changeFollowState() {
        // The follow state is read before the coroutine starts, while isSelfUser runs inside it; a
        // missing userId is passed as 0.
        val isFollow = detailModel.content?.user?.isFollow() == true
        lifecycleScope.launch {
            val isSelf = followModel.isSelfUser(detailModel.content?.userId ?: 0)
            // The flag is true when the viewer is the author or already follows them.
            followModel.selfFlag.set(isSelf || isFollow)
        }
    }

    private fun onClick() {
        shareView?.setThrottledClick {
            // Only the "delete" action is handled here, by opening the confirmation dialog.
            ActionHandler.show(
                this,
                "content_shortVideoItem_${detailModel.contentId}",
                detailModel.contentId,
                detailModel.content,
                bundleOf("theUserId" to detailModel.content?.userId)
            ) {
                if (it.name == "delete") {
                    delDialog.show(childFragmentManager)
                }
            }
        }

        commentView?.setThrottledClick {
            commentDialog?.show(childFragmentManager)
        }

        likeView?.setThrottledClick {
            // The current like flag is passed in, with 0 when content is missing, so the model can
            // decide the toggle direction.
            detailModel.toggleLike(detailModel.content?.isLike ?: 0)
        }

        followView?.setThrottledClick {
            // A missing user falls back to FollowStatus.none and id 0L.
            FollowModel.confirmAndChangeFollowStatus(
                followModel,
                childFragmentManager,
                detailModel.content?.user?.followStatus ?: FollowStatus.none,
                detailModel.content?.userId ?: 0L,
            )
        }

        collectView?.setThrottledClick {
            detailModel.toggleCollect(detailModel.content?.isCollect ?: 0)
        }

        entranceView?.setThrottledClick {
            // Routing only happens when the extra object and its targetPath both exist; a missing
            // targetType becomes an empty string.
            detailModel.content?.getExtraObj()?.let { item ->
                item.targetPath?.let {
                    routeFromFragment(it, item.targetType ?: "")
                }
            }
        }
    }

    private fun refreshCover(content: Content?) {
        // Returns early when the layout has no cover view or there is no content to load.
        val iv = coverView ?: return
        val data = content ?: return

        Glide.with(requireContext())
            .load(data.cover)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false in both callbacks leaves Glide to handle the failure or set
                    // the drawable into the view itself.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // 检查是否是竖屏图片（高度 > 宽度）
                    if (resource != null && resource.intrinsicHeight > resource.intrinsicWidth) {
                        // 适应屏幕尺寸
                        val (adaptedWidth, adaptedHeight) = fitDisplaySize(
                            resource.intrinsicWidth,
                            resource.intrinsicHeight,
                        )
                        // 设置ImageView的尺寸
                        coverView?.updateLayoutParams<ViewGroup.LayoutParams> {
                            // Only portrait images reach here; landscape or square covers keep
                            // their existing layout params.
                            width = adaptedWidth
                            height = adaptedHeight
                        }

                    }
                    return false
                }
            })
            .into(iv)
    }

    /**
     * Scales the image to the screen while keeping its aspect ratio; height is at least 1 here
     * because callers pass only height > width.
     */
    private fun fitDisplaySize(width: Int, height: Int): Pair<Int, Int> {
        logError("原始尺寸：w:$width,h:$height")

        val imageRatio = width * 1f / height

        val realWidth: Int
        val realHeight: Int
        // Width/height ratios in [9/16, 0.75) fit the screen height, for example 900x1600 (0.5625)
        // on a 2400-pixel-tall screen gives height 2400 and width about 1350. Narrower images fit
        // the screen width, for example 600x1600 on a 1080-pixel-wide screen gives width 1080 and
        // height about 2880.
        if (imageRatio < 0.75 && imageRatio >= 9.0 / 16) {
            val ratio = height * 1f / screenHeight()
            realHeight = screenHeight()
            realWidth = (width / ratio).toInt()

        } else {
            val ratio = width * 1f / screenWidth()
            realWidth = screenWidth()
            realHeight = (height / ratio).toInt()
        }
        logError("real：w:$realWidth,h:$realHeight")


        return realWidth to realHeight
    }


    /**
     * Open so subclasses can supply another bottom cell; the cell starts with content id 0L, and
     * onResume later sends the real id to the parent.
     */
    open fun setCell() {
        cell =
            getCell("/content/comment-bottom-cell") {
                withSerializable(
                    "commentBotFrom",
                    CommentBotFrom(0L, CommentLocation.shortVideo)
                )
            }
        // The cell is only attached when the layout has a bottom container.
        bottomView?.let { target ->
            cell?.attachTo(target)
        }
    }

    /**
     * Rebinds, records the listed counters and flags of the content and its user with
     * saveAllState, then stores the content in the model; a null content clears both the binding
     * variable and the model's content.
     */
    private fun updateContent(b: ViewDataBinding?, content: Content?) {
        b?.setVariable(BR.content, content)
        content?.saveAllState { arrayOf(it::commentCount, it::collectCount, it::isCollect, it::isLike, it::forwardCount, it::likeCount, it::isRecommend) }
        content?.user?.saveAllState { arrayOf(it::followStatus, it::followCount) }
        detailModel.content = content
    }


    override fun onReceiveArguments(bundle: Bundle) {
        super.onReceiveArguments(bundle)
        // A missing id defaults to -1, and the reload's outcome arrives through contentResult.
        val id = bundle.getLong("id", -1)
        showComment = bundle.getBoolean("showComment")
        detailModel.contentId = id
        detailModel.reloadContent()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so counts changed elsewhere are picked up, then tells the parent
        // fragment which content id the comment bar should target.
        detailModel.reloadContent()
        detailModel.content?.updateState()
        parentFragment?.emit(bundle = bundleOf("commentBotFrom" to CommentBotFrom(
            detailModel.contentId,
            CommentLocation.shortVideo
        )))
    }

}
