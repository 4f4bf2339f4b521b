/*
 * Builds the article version of the content detail screen. It has a custom action bar with back
 * and more buttons and a user header whose follow button is wired up here, plus an app-bar cell
 * loaded by route that shows the article. Content reaches both through bindContent, which sets the
 * header user and forwards the content to the cell. Follow changes reported by the cell update the
 * follow model and rebind the header, and app-bar scrolling is forwarded to topBar. Choosing
 * delete from the more menu opens a confirmation dialog that asks the detail model to delete.
 */
package com.dorriza.content.ui.fragment.content.article


import com.dorriza.base.ktx.bundleEvent
import com.dorriza.base.ktx.setTitleText
import com.dorriza.base.ktx.setContentText
import com.dorriza.base.ktx.setCancelText
import com.dorriza.base.ktx.setConfirmText
import com.dorriza.base.ktx.setOnConfirm
import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.dorriza.base.ktx.colorText
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.loadCellInFragment
import com.dorriza.base.ktx.navigateBack
import com.dorriza.base.ktx.newFragmentOf
import com.dorriza.base.ktx.sendBundle
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.stringOf
import com.dorriza.base.ktx.textOf
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.content.R
import com.dorriza.content.components.TopBarCompat
import com.dorriza.content.databinding.ContentViewContentTopBinding
import com.dorriza.content.model.Content
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.enumType.FollowStatus
import com.dorriza.content.ui.fragment.content.CtDetailFragment
import com.dorriza.content.ui.viewModel.FollowModel
import com.dorriza.ui.cell.AppBarCell
import com.dorriza.ui.dialog.action.ActionHandler
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/content/article-page")
@AndroidEntryPoint
open class CtArticleFragment : Hilt_CtArticleFragment() {

    // not attached: createActionBarView hands its root to the action bar
    val topBinding by dataBinding<ContentViewContentTopBinding>(R.layout.content_view_content_top, false)
    /**
     * Null until createAppBarCell runs, so an earlier bindContent only updates the header.
     */
    private var appBarCell2: AppBarCell? = null
    var topBar: TopBarCompat? = null

    override val commentLocation get() = CommentLocation.article
    override fun bindContent(content: Content?) {
        topBinding.user = content?.user
        appBarCell2?.sendBundle(
            bundle = bundleOf(
                "detail" to content
            )
        )
    }

    override fun createAppBarCell(): AppBarCell? {
        // The cell's route query passes the action bar height and the showComment flag.
        appBarCell2 =
            loadCellInFragment<AppBarCell>("/content/article-detail-cell?actionHeight=${getActionBarHeight()}&showComment=$showComment")

        // Observed with the fragment as lifecycle owner; each bundle the cell emits goes to
        // onFollowResult.
        appBarCell2?.bundleEvent()?.observe(this, Observer(::onFollowResult))

        return appBarCell2
    }

    private fun onFollowResult(it: Bundle) {
        val isFollow = it.getString("isFollow")
        // A null or empty value, or a missing cached content, leaves everything unchanged.
        if (!isFollow.isNullOrEmpty()) {
            detailModel.content?.let {content->
                followModel.updateUserFollow(content.user, FollowStatus.getStatus(isFollow))
                updateContent(content)
                bindContent(content) // the header shows the new status
            }
        }
    }

    override fun createActionBarView(parent: FrameLayout): View {
        // The header starts invisible; topBar receives it and is reset before any scroll offsets
        // arrive.
        topBinding.userBinding.root.alpha = 0f
        topBinding.followState = followModel.selfFlag
        topBar = TopBarCompat.create(topBinding.userBinding.root, 200)
        topBar?.reset()
        addOffsetChangedListener(::onOffsetChanged)

        topBinding.userBinding.contentFollow.setThrottledClick {
            // Reads the user that bindContent set on the binding, so clicks before content is
            // bound do nothing.
            topBinding.userBinding.user?.let { user ->
                FollowModel.confirmAndChangeFollowStatus(
                    followModel,
                    childFragmentManager,
                    user.followStatus,
                    user.id
                )
            }

        }

        bindActions()

        return topBinding.root
    }

    open fun bindActions() {
        topBinding.back.setThrottledClick {
            navigateBack()
        }

        topBinding.more.setThrottledClick {
            ActionHandler.show(
                this,
                "content_articleDetailMore",
                targetId = detailModel.contentId,
                targetData = detailModel.content,
                argument = bundleOf("theUserId" to detailModel.content?.userId)
            ) {

                // Only the delete action is handled in this callback; other action names have no
                // effect here.
                when (it.name) {
                    "delete" -> {
                        deleteDialog.showDialog(childFragmentManager)
                    }
                }


            }

        }
    }

    /**
     * Built once on first use, so every delete request shows the same dialog instance.
     */
    val deleteDialog:ConfirmationDialog by lazy {
        newFragmentOf<ConfirmationDialog>().apply {
            setTitleText(stringOf(R.string.content_del_dialog_title))
            setContentText(stringOf(R.string.content_del_dialog_content))
            setCancelText(textOf(R.string.cancel))
            setConfirmText(textOf(R.string.content_delete).colorText(color = Color.RED))
            setOnConfirm(::doDelete)
        }
    }

    private fun doDelete():Boolean{
        // The outcome of the deletion is delivered later through the model's deleteResult.
        detailModel.deleteContent()
        return true
    }

    private fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
        topBar?.onScrolled(offset)
    }

}
