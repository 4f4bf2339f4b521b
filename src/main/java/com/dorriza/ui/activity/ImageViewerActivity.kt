/*
 * Full-screen pager of images whose URLs and starting index arrive as EXTRA_IMAGES and
 * EXTRA_POSITION intent extras. setupContent binds the view model and copies the URLs into the
 * page adapter and the index into the view model. It then attaches the adapter and jumps to that
 * index; the pager reads currentPosition, so the intent data must be applied first. Swipes report
 * to the view model, which keeps the indicator text. Saving offers a one-item dialog, then loads
 * the bitmap through the view model and writes it with BitmapUtils.
 */
package com.dorriza.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager

import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ui.activies.BaseActivity
import com.dorriza.base.utils.BitmapUtils
import com.dorriza.base.ktx.showToast
import com.dorriza.ui.R
import com.dorriza.ui.adapter.PageChangeAdapter
import com.dorriza.ui.databinding.UiActivityImageViewerBinding
import com.dorriza.ui.ktx.hideActivityLoading
import com.dorriza.ui.ktx.showActivityLoading

open class ImageViewerActivity : BaseActivity() {

    private val viewModelLazy: ImageViewerViewModel by viewModels()
    private val pageAdapter = PageImageAdapter()
    val bindingDelegate =
        dataBinding<UiActivityImageViewerBinding>(R.layout.ui_activity_image_viewer)
    /**
     * Handed to the page adapter; it is inner so it can finish this activity and open the save
     * dialog.
     */
    inner class ClickHandler {
        fun onBackClick(view: View?) = finish()

        fun onSaveClick(view: View?, url: String) {
            showSaveDialog(url)
        }
    }

    private fun showSaveDialog(url: String) {
        val builder = AlertDialog.Builder(this)
        val options = arrayOf("保存")
        builder.setItems(options) { _, _ ->
            saveImage(url)
        }
        builder.show()
    }

    /**
     * The loading indicator is hidden inside the observer, so only after a bitmap is delivered.
     * Each call observes a fresh LiveData tied to this activity's lifecycle.
     */
    private fun saveImage(imageUrl: String) {
        showActivityLoading()
        // 加载图片并保存
        imageViewModel.getImage(imageUrl).observe(this) { bitmap ->
            hideActivityLoading()
            BitmapUtils.saveBitmap(this, bitmap, "", "")
            showToast("保存成功")
        }
    }

    override fun getNavTitle(): String? = null

    private val imageBinding: UiActivityImageViewerBinding
        get() = bindingDelegate.value

    private val imageViewModel: ImageViewerViewModel
        get() = viewModelLazy

    override fun setupContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        imageBinding.setViewModel(imageViewModel)

        setupIntentData()
        setupPager(imageBinding.imageViewPager)
    }

    private fun setupIntentData() {
        val imageUrls: ArrayList<String>? =
            intent.getStringArrayListExtra(EXTRA_IMAGES)
        val position: Int = intent.getIntExtra(EXTRA_POSITION, 0)
        // 设置点击事件
        pageAdapter.setClickHandler(ClickHandler())

        // Without the URL extra the adapter stays empty and the view model keeps its defaults.
        imageUrls?.let {
            pageAdapter.items.addAll(it)
            imageViewModel.updatePageInfo(it.size, position)
        }
    }

    private fun setupPager(viewPager: ViewPager) {
        setNavBarVisible(false)
        viewPager.apply {
            addOnPageChangeListener(
                object : PageChangeAdapter() {
                    override fun onPageSelected(position: Int) {
                        imageViewModel.onPageChanged(position)
                    }
                })
            adapter = pageAdapter
            // Position 0 is already the pager's first page, so only later positions need a jump,
            // done without animation.
            if (imageViewModel.currentPosition > 0) {
                setCurrentItem(imageViewModel.currentPosition, false)
            }
        }
    }

    companion object {
        const val EXTRA_IMAGES = "EXTRA_IMAGES"
        const val EXTRA_POSITION = "EXTRA_POSITION"
    }
}
