/*
 * Runs a content detail page with a collapsible app bar over a route-created comment list and a
 * comment cell in the bottom bar. The content load, collect, like, follow and delete results come
 * from view models. Every successful update passes through updateContent, which saves state,
 * stores the content on the detail model and sends a new CommentBotFrom to the bottom cell. The
 * cell replies with a result Bundle whose keys collapse or expand the app bar and toggle collect
 * or like. updateContent reaches the cell only after createBottomView has created it.
 */
package com.dorriza.content.ui.fragment.content

import com.dorriza.base.ktx.attach
import com.dorriza.base.ktx.result
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.dorriza.base.ktx.closeFragment
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.getCell
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.ktx.showMessage
import com.dorriza.base.model.saveAllState
import com.dorriza.base.model.updateState
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.utils.DesignViewUtils
import com.dorriza.content.R
import com.dorriza.content.databinding.ContentCellLayoutBinding
import com.dorriza.content.model.Content
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.from.CommentBotFrom
import com.dorriza.content.ui.viewModel.FollowModel
import com.dorriza.ui.fragment.baseAppBar.BaseAppBarFragment

abstract class CtDetailFragment : BaseAppBarFragment() {
    private val bottomBindingDelegate =
        dataBinding<ContentCellLayoutBinding>(R.layout.content_cell_layout)
    val bottomBinding: ContentCellLayoutBinding by bottomBindingDelegate
    /**
     * Scoped to the hosting activity, so its state is shared with other fragments of that
     * activity, while followModel belongs to this fragment alone.
     */
    protected val detailModel by activityViewModels<CtDetailModel>()
    val followModel by viewModels<FollowModel>()
    private var bottomCell: BaseCell? = null
    /**
     * Read from the arguments, then used once by the first successful content load for non-article
     * locations and cleared.
     */
    var showComment = false

    abstract fun bindContent(content: Content?)

    /**
     * Subclasses override this. It goes into the comment-list route and every CommentBotFrom sent
     * to the bottom cell.
     */
    protected open val commentLocation = CommentLocation.article

    override fun requestLoad() {
        super.requestLoad()
        detailModel.reloadContent()
    }

    override fun createPage(position: Int): Fragment {
        // With the default location the query reads commentLocation=article&id= followed by the
        // detail model's contentId.
        return createFragmentFromRoute("/content/comment-list-page?commentLocation=${commentLocation.name}&id=${detailModel.contentId}")
    }

    /**
     * A false value does nothing. For true, commentEnabled (set by the offset listener) picks
     * closeAppBar when it is true and openAppBar otherwise.
     */
    fun applyShowComment(showComment: Boolean) {
        if (showComment) {
            if (detailModel.commentEnabled) {
                this.closeAppBar()
            } else {
                this.openAppBar()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while no content has been loaded.
        detailModel.content?.let { it.updateState() }
    }

    private fun handleResultBundle(result: Bundle) {
        applyShowComment(result.getBoolean("showComment"))
        // -1 means the key is absent. A bundle with collectContent=5 and no isLike calls
        // toggleCollect(5) only, and one bundle may trigger both toggles.
        val collectId = result.getInt("collectContent", -1)
        if (collectId != -1) {
            detailModel.toggleCollect(collectId)
        }
        val likeId = result.getInt("isLike", -1)
        if (likeId != -1) {
            detailModel.toggleLike(likeId)
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // applyShowComment reads this flag to choose its direction.
        detailModel.commentEnabled = DesignViewUtils.isExpanded(verticalOffset)
    }

    /**
     * Creates the comment [BaseCell] and adds it at the bottom.
     * Until the [Content] is loaded the cell gets default values;
     * [updateContent] refreshes it afterwards.
     */
    override fun createBottomView(group: ViewGroup?): View? {
        // getCell may return null. Then no result observer is registered, nothing is attached to
        // the frame layout and updateContent returns before sending.
        bottomCell =
            getCell<BaseCell>("/content/comment-bottom-cell") {
                withSerializable(
                    "commentBotFrom", CommentBotFrom(
                        detailModel.contentId,
                        commentLocation
                    )
                )
            }?.apply {
                result.observe(this) {
                    handleResultBundle(it)
                }
                attach(bottomBinding.frameLayout)
            }
        // Each successful collect or like result is first applied to the model, then the stored
        // content is pushed through updateContent so the cell shows the new flags.
        detailModel.collectResult.observeResource(this) {
            onSuccess {
                detailModel.applyCollectResult(it)
                updateContent(detailModel.content)
            }
        }
        detailModel.likeResult.observeResource(this) {
            onSuccess {
                detailModel.applyLikeResult(it)
                updateContent(detailModel.content)
            }
        }
        return bottomBinding.root
    }

    override fun initContent(group: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(group, savedInstanceState)
        detailModel.contentResult.observeResource(this) {
            onSuccess { content ->
                bindContent(content)
                updateContent(content)
                // Article pages never collapse here. Clearing showComment keeps later reloads from
                // collapsing the app bar again.
                if (this@CtDetailFragment.commentLocation != CommentLocation.article && showComment) {
                    this@CtDetailFragment.closeAppBar()
                    showComment = false
                }
            }
        }
        followModel.followResult.observeResource(this) {
            onSuccess {
                detailModel.content?.let { content ->
                    followModel.updateUserFollow(content.user, it)
                    updateContent(content)
                }
            }
        }
        addOffsetChangedListener(::onAppBarOffsetChanged)
        detailModel.deleteResult.observeResource(this) {
            onSuccess {
                // After a successful delete the page closes itself.
                showMessage(10)
                closeFragment()
            }
        }
    }

    fun updateContent(content: Content?) {
        // With null content both saves are skipped, but detailModel.content is still set to null
        // and checkIsSelf receives 0.
        content?.saveAllState {
            arrayOf(
                it::commentCount, it::collectCount,
                it::isCollect, it::isLike, it::forwardCount, it::likeCount
                , it::isRecommend
            )
        }
        content?.user?.saveAllState { arrayOf(it::followStatus, it::followCount) }
        detailModel.content = content
        // A missing content or userId falls back to 0.
        followModel.checkIsSelf(content?.userId ?: 0)
        (bottomCell ?: return).sendEvent(
            data = bundleOf(
                "commentBotFrom" to CommentBotFrom(
                    detailModel.contentId,
                    commentLocation,
                    content?.commentCount ?: 0,
                    null,
                    content?.isCollectBool ?: false,
                    content?.isLikeBool ?: false,
                    detailModel.content?.userId ?: 0
                )
            )
        )
    }

    override fun onReceiveArguments(arguments: Bundle) {
        super.onReceiveArguments(arguments)
        detailModel.readArguments(arguments)
        // A missing key yields false.
        showComment = arguments.getBoolean("showComment")
    }
}
