/*
 * A routed app-bar cell that shows a header with a swipeable image pager, a page indicator and a
 * detail section bound to a Content. On creation it sets up the pager and indicator from
 * createIndicatorConfig. It then waits for an event whose "detail" entry holds the Content, keeps
 * it in the view model, sizes the pager from the cover ratio, fills the images and calls
 * onContentLoaded. A separate activity event raises the stored comment count and rebinds the
 * detail.
 */
package com.dorriza.content.ui.cell.content


import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.fragmentColor
import com.dorriza.base.ktx.observeActivityEvent
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.adapter.simple.SimplePagerAdapter
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.base.utils.screenWidth
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.components.indicators.SimpleViewPagerIndicator
import com.dorriza.content.model.Content
import com.dorriza.content.model.IndicatorConfig
import com.dorriza.content.ui.fragment.content.CtDetailModel
import com.dorriza.ui.cell.AppBarCell
import com.dorriza.ui.ktx.findCellView
import com.dorriza.ui.ktx.getCellBinding

@Route(path = "/content/image-and-text-detail-cell")
open class CtImageTextCell : AppBarCell() {

    val viewModel by viewModels<CtDetailModel>()

    /**
     * Each item is an image string, and a throttled click on its root view passes that string to
     * onImageClick so subclasses can react.
     */
    val adapter by lazy {
        object : SimplePagerAdapter<String>() {
            override fun getLayoutId(position: Int) = R.layout.content_view_item_img

            override fun onBindData(binding: ViewDataBinding?, item: String, position: Int) {
                super.onBindData(binding, item, position)
                binding?.root?.setThrottledClick {
                    item?.let { onImageClick(it) }
                }
            }
        }
    }

    init {
        dataBindingDelegate<ViewDataBinding>(R.layout.content_view_image_text_header)
    }

    val detailView by findCellView<View>(R.id.content_image_text_detail)

    val indicator by findCellView<SimpleViewPagerIndicator>(R.id.indicator)

    val imagePager by findCellView<ViewPager>(R.id.content_images)

    override fun getAppBarHeight(): Int {
        return intDpToPixels(50)
    }

    // Hook for subclasses: called when a pager image is clicked.
    open fun onImageClick(data: String) {

    }

    open fun updateCoverHeight() {
        // A null or empty coverSize becomes "0:0", which leaves the height unchanged. With "3:4"
        // on a 1080 px screen, the height is 1080 / 3 * 4 = 1440 px.
        val coverSize = viewModel.content?.coverSize.let { if (it.isNullOrEmpty()) "0:0" else it }.split(":")
        val w = coverSize[0]
        val h = coverSize[1]
        if (w != "0") {
            // The float division runs before the multiplication, so ratios that do not divide
            // evenly still give a proportional height.
            val imageHeight = screenWidth() * 1f / (w).toInt() * (h).toInt()
            imagePager?.updateLayoutParams<ViewGroup.LayoutParams> {
                height = imageHeight.toInt()
            }
        }
    }

    // Hook for subclasses: called after the detail content has been loaded.
    open fun onContentLoaded(content: Content) {

    }

    open fun createIndicatorConfig() = IndicatorConfig()

    override fun onCreateContent(rootView: View, savedInstanceState: Bundle?) {
        detailView?.setPadding(0, intDpToPixels(48), 0, 0)
        val detailBinding = getCellBinding(R.id.content_image_text_detail)
        imagePager?.adapter = adapter
        val indicatorConfig = createIndicatorConfig()
        if (!indicatorConfig.showIndicator) {
            indicator?.isVisible = false
        }
        indicator?.setDefaultColor(fragmentColor(indicatorConfig.defaultColor))
        indicator?.setGravity(indicatorConfig.gravity)
        indicator?.setSelectColor(fragmentColor(indicatorConfig.selectColor))
        indicator?.setShape(indicatorConfig.indicatorStyle)
        indicator?.setItemWidth(indicatorConfig.indicatorWidth)
        // Registering the indicator as a page-change listener keeps its selected dot in step with
        // swipes.
        indicator?.let { imagePager?.addOnPageChangeListener(it) }
        observeEvent {
            val data = it.getSerializable("detail") as? Content
            detailBinding?.setVariable(BR.content, data)
            viewModel.content = data
            // Runs before the null check, so the pager is resized even when the event carries no
            // Content.
            updateCoverHeight()
            if (data != null) {
                adapter.apply {
                    // Clearing before adding replaces the previous image list instead of appending
                    // to it.
                    items.clear()
                    items.addAll(data.imageList ?: listOf())
                    notifyDataSetChanged()
                }
                // The indicator gets the adapter only after it has been refilled, so it sees the
                // new page count.
                indicator?.setAdapter(adapter)
                onContentLoaded(content = data)
            }
        }
        observeActivityEvent(activity) {
            val updateComment = it.getBoolean("updateComment")
            val updateReply = it.getBoolean("updateReply")
            if (updateComment || updateReply) {
                // Either flag adds exactly one to the count already held, without reloading the
                // content.
                viewModel.content?.let {
                    it.commentCount += 1
                }
                detailBinding?.setVariable(BR.content, viewModel.content)
            }
        }
    }

}
