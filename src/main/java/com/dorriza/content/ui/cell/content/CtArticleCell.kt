/*
 * Shows an article's detail header in an app-bar cell and keeps it in step with follow actions and
 * comment changes. The article arrives as a serialized Content under "detail" through
 * observeEvent, where it is bound to the header, stored in detailModel.content and passed to
 * followModel.checkIsSelf. The follow click, the comment counter and onResume all act only once
 * that event has stored content. Extras set the header's top padding and showComment, which
 * decides whether the app bar closes when the web page finishes.
 */
package com.dorriza.content.ui.cell.content


import com.dorriza.base.ktx.postData
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.observeActivityEvent
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.model.saveState
import com.dorriza.base.model.updateState
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.model.Content
import com.dorriza.content.ui.fragment.content.CtDetailModel
import com.dorriza.content.ui.fragment.content.article.CtArticleWebView
import com.dorriza.content.ui.viewModel.FollowModel
import com.dorriza.ui.cell.AppBarCell
import com.dorriza.ui.ktx.findCellView
import com.dorriza.ui.ktx.onBinding

@Route(path = "/content/article-detail-cell")
open class CtArticleCell : AppBarCell() {

    init {
        dataBindingDelegate<ViewDataBinding>(R.layout.content_view_article_detail_header)
    }

    val followModel by viewModels<FollowModel>()
    val detailModel by viewModels<CtDetailModel>()

    val articleDetailView by findCellView<View>(R.id.content_article_detail)

    val followView by findCellView<View>(R.id.content_follow)
    val webView by findCellView<CtArticleWebView>(R.id.content_web)

    var showComment = false

    override fun onCreateContent(rootView: View, arguments: Bundle?) {
        val detailBinding = onBinding(R.id.content_article_detail) {
            // followState is bound once, when the header binding is created.
            setVariable(BR.followState, followModel.selfFlag)
        }
        followView?.setThrottledClick {
            // Nothing happens before the detail event has set content; the author's current
            // followStatus and userId are passed along with childFragmentManager.
            detailModel.content?.apply {
                FollowModel.confirmAndChangeFollowStatus(
                    followModel, childFragmentManager, user.followStatus, userId
                )
            }
        }
        followModel.followResult.observeResource(this) {
            onSuccess {
                // Posts the result's name under isFollow, or null if the result itself is null.
                postData(bundleOf("isFollow" to it?.name))
            }
        }
        webView?.setOnPageFinish {
            // showComment is set in onReceiveExtra, so it only has an effect if those extras
            // arrived before the page finished.
            if (showComment) {
                closeAppBar()
            }
        }

        observeEvent { bundle ->
            (bundle.getSerializable("detail") as? Content)?.let {
                detailBinding?.setVariable(BR.article, it)
                detailModel.content = it
                followModel.checkIsSelf(it.userId)
            }
        }

        observeActivityEvent(activity) {
            // A missing key reads as false, so an event without either flag changes nothing.
            val commentUpdated = it.getBoolean("updateComment")
            val replyUpdated = it.getBoolean("updateReply")
            if (commentUpdated || replyUpdated) {
                detailModel.content?.apply {
                    // The count rises by exactly one per event even when both flags are set, for
                    // example 12 becomes 13.
                    commentCount += 1
                }
                detailModel.content?.apply {
                    // The new commentCount is saved before the header is rebound with the same
                    // object.
                    saveState(this) { it::commentCount }
                }
                detailBinding?.setVariable(BR.article, detailModel.content)
            }
        }

    }

    override fun onReceiveExtra(extra: Bundle) {
        super.onReceiveExtra(extra)
        val actionBarHeight = extra.getInt("actionHeight")
        showComment = extra.getBoolean("showComment")
        // Zero, which includes a missing key, keeps the existing padding; a value such as 44 is
        // treated as dp and converted to pixels for the top padding.
        if (actionBarHeight != 0) {
            articleDetailView?.setPadding(0, intDpToPixels(actionBarHeight), 0, 0)//延伸的距离
        }
    }

    /**
     * A fixed 50 dp, converted to pixels for the screen density.
     */
    override fun getAppBarHeight() =
        intDpToPixels(50)

    override fun onResume() {
        super.onResume()
        // Before the detail event nothing is stored, so nothing is rebound; afterwards updateState
        // runs on the stored article and the header is bound to it again.
        detailModel.content?.apply {
            updateState(this)
            onBinding(R.id.content_article_detail) {
                setVariable(BR.article, this@apply)
            }
        }
    }

}
