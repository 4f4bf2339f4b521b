/*
 * Shows a long-video detail page, using an inflated top layout as its action bar and a loaded
 * detail cell as its app bar. bindContent renders each content into the layout and forwards it to
 * the cell as "detail". The cell reports user actions back as a status bundle. onStatusChanged
 * applies follow, like and collect changes to followModel and detailModel, redraws through
 * updateContent, and sets comment visibility. appBarCell3 is only set inside createAppBarCell, so
 * content is forwarded only after that has run.
 */
package com.dorriza.content.ui.fragment.content.longVideo


import com.dorriza.base.ktx.statusData
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.dorriza.base.ktx.createBindingDelegate
import com.dorriza.base.ktx.loadCellInFragment
import com.dorriza.base.ktx.sendCellEvent
import com.dorriza.base.ktx.setStatusBarStyle
import com.dorriza.content.R
import com.dorriza.content.databinding.ContentViewLongvideoTopBinding
import com.dorriza.content.model.Content
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.enumType.FollowStatus
import com.dorriza.ui.cell.AppBarCell
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/content/long-video-page")
@AndroidEntryPoint
open class CtLongVideoFragment : Hilt_CtLongVideoFragment() {

    override val commentLocation: CommentLocation
        get() = CommentLocation.longVideo

    private val bindingDelegate = createBindingDelegate<ContentViewLongvideoTopBinding>(R.layout.content_view_longvideo_top)
    private val binding: ContentViewLongvideoTopBinding get() = bindingDelegate.value

    /**
     * Stays null until createAppBarCell runs; the safe calls in bindContent skip sending before
     * then.
     */
    private var appBarCell3: AppBarCell? = null

    override fun createAppBarCell(): AppBarCell? {
        appBarCell3 = loadCellInFragment<AppBarCell>("/content/long-video-detail-cell")
        // Observed with the fragment as lifecycle owner, so status updates stop when the fragment
        // is destroyed.
        appBarCell3?.statusData()?.observe(this){
            onStatusChanged(it)
        }
        return appBarCell3
    }

    override fun createActionBarView(parent: FrameLayout): View {
        return binding.root
    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        setStatusBarStyle(-1)
    }

    override fun bindContent(content: Content?) {
        binding.setContent(content)
        appBarCell3?.sendCellEvent(null, bundleOf("detail" to content))

    }

    private fun onStatusChanged(bundle:Bundle){
        val isFollow:String? = bundle.getString("isFollow")
        // A missing key reads as 0, which the checks below treat as no change.
        val isLike:Int = bundle.getInt("isLike")
        val isCollect:Int = bundle.getInt("isCollect")

        // A follow change is applied only when detail content is loaded; otherwise it is dropped.
        if (!isFollow.isNullOrEmpty()){
            val content = detailModel.content
            if (content!=null){
                followModel.updateUserFollow(content.user, FollowStatus.getStatus(isFollow))
                updateContent(content)
            }

        }

        // -1 means the state was reset
        if (isLike != 0){
            // For example, isLike = -1 applies 0 and isLike = 1 applies 1.
            val state = if (isLike == -1) 0 else isLike
            detailModel.applyLikeResult(state)
            updateContent(detailModel.content)
        }

        if (isCollect != 0){
            val state = if (isCollect == -1) 0 else isCollect
            detailModel.applyCollectResult(state)
            updateContent(detailModel.content)
        }
        // getBoolean returns false when the key is absent, so any status bundle without
        // "showComment" hides comments.
        applyShowComment(showComment = bundle.getBoolean("showComment"))

    }
}
