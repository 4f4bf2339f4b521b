/*
 * Shows image-and-text content with a custom top bar and a routed app bar cell. The top bar's back
 * button pops the fragment, and its follow button asks FollowModel to confirm and toggle the shown
 * user's follow state. The cell receives content from bindContent as a "detail" bundle. It reports
 * follow changes back through its dataLiveData, and those changes update followModel and the
 * content.
 */
package com.dorriza.content.ui.fragment.content.imagetext


import com.dorriza.base.ktx.dataLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.dorriza.base.ktx.createBindingDelegate
import com.dorriza.base.ktx.loadCellInFragment
import com.dorriza.base.ktx.popFragment
import com.dorriza.base.ktx.sendCellEvent
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.content.R
import com.dorriza.content.databinding.ContentViewContentTopBinding
import com.dorriza.content.model.Content
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.enumType.FollowStatus
import com.dorriza.content.ui.viewModel.FollowModel
import com.dorriza.ui.cell.AppBarCell
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/content/image-text-page")
@AndroidEntryPoint
open class CtImageTextFragment : Hilt_CtImageTextFragment() {

    private var appBarCell: AppBarCell? = null

    /**
     * The top bar binding is inflated from content_view_content_top and returned as the action bar
     * view.
     */
    private val topBindingDelegate = createBindingDelegate<ContentViewContentTopBinding>(
        R.layout.content_view_content_top
    )
    private val topBinding: ContentViewContentTopBinding by topBindingDelegate

    override fun createActionBarView(parent: FrameLayout): View {
        topBinding.badgeImage.visibility = View.GONE
        topBinding.followState = followModel.selfFlag
        topBinding.back.setThrottledClick {
            popFragment()
        }
        topBinding.userBinding.contentFollow.setThrottledClick {
            // followStatus and id are read from the bound user; if no user is bound, the tap does
            // nothing.
            topBinding.userBinding.user?.apply {
                FollowModel.confirmAndChangeFollowStatus(followModel, childFragmentManager, followStatus, id)
            }
        }
        return topBinding.root
    }


    override fun createAppBarCell(): AppBarCell? {
        // The cell is loaded by route path; if loading yields null, no observer is attached and
        // null is returned.
        appBarCell =
            (loadCellInFragment<AppBarCell>(
                "/content/image-and-text-detail-cell"
            ))?.apply {
                // Observed with the fragment as lifecycle owner; a missing or empty "isFollow"
                // value is ignored.
                dataLiveData?.observe(this@CtImageTextFragment) {
                    val follow = it.getString("isFollow")
                    if (!follow.isNullOrEmpty()) {
                        detailModel.content?.apply {
                            followModel.updateUserFollow(user, FollowStatus.getStatus(follow))
                            updateContent(this)
                        }
                    }
                }
            }
        return appBarCell
    }


    override fun onResume() {
        super.onResume()
        // Rebinds the header user from detailModel on every resume, not only when bindContent
        // runs.
        topBinding.user = detailModel.content?.user
    }

    override val commentLocation: CommentLocation
        get() = CommentLocation.image_text

    override fun bindContent(content: Content?) {
        topBinding.user = content?.user
        appBarCell?.apply {
            // The content, which may be null, is sent under the key "detail"; nothing is sent if
            // createAppBarCell left the cell null.
            sendCellEvent(data = bundleOf("detail" to content))
        }
    }

}
