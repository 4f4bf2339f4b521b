/*
 * Pager adapter that shows one zoomable PhotoView page per string item and forwards taps and long
 * presses to an optional ClickHandler. onBindData wires both gestures on each bind.
 */
package com.dorriza.ui.activity

import androidx.databinding.ViewDataBinding
import com.github.chrisbanes.photoview.PhotoView
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.adapter.simple.SimplePagerAdapter
import com.dorriza.ui.R

class PageImageAdapter:SimplePagerAdapter<String>() {

    private var clickHandler: ImageViewerActivity.ClickHandler? = null

    override fun getLayoutId(position: Int): Int {
        return R.layout.ui_view_item_viewer_item
    }

    override fun onBindData(binding: ViewDataBinding?, data: String, position: Int) {
        super.onBindData(binding, data, position)
        // The item layout's root must be a PhotoView, or this cast fails.
        val dropImageView = binding?.root as PhotoView
        dropImageView.setThrottledClick(0L) {
            clickHandler?.onBackClick(it)
        }
        // Returning true consumes the long press. With no handler set, both gestures do nothing.
        dropImageView.setOnLongClickListener {
            clickHandler?.onSaveClick(it, data)
            true
        }
    }

    fun setClickHandler(clickHandler: ImageViewerActivity.ClickHandler?) {
        this.clickHandler = clickHandler
    }
}
