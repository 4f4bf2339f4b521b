/*
 * Holds the image viewer's page state and loads single images as bitmaps. updatePageInfo seeds the
 * page count and position, and onPageChanged then tracks swipes; both write "n / total" text to
 * pageIndicator. getImage is independent and returns a new LiveData per call.
 */
package com.dorriza.ui.activity

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dorriza.base.viewmodel.UIViewModel

/**
 * app must be non-null, because the !! throws otherwise.
 */
class ImageViewerViewModel(app: Application?) : UIViewModel(app!!) {
    val pageIndicator = MutableLiveData<String>()
    private var pageCount: Int = 0
    var currentPosition: Int = 0
        private set

    /**
     * 加载图片
     */
    fun getImage(imageUrl: String?): LiveData<Bitmap> {
        val liveData = MutableLiveData<Bitmap>()
        // Glide is bound to the application rather than an activity. The LiveData gets a value
        // only when the load succeeds, set directly from Glide's main-thread callback.
        Glide.with(getApplication<Application>())
            .asBitmap()
            .load(imageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    liveData.value = resource
                }
            })
        return liveData
    }

    /**
     * 更新页码信息
     */
    fun updatePageInfo(total: Int, current: Int) {
        pageCount = total
        currentPosition = current
        // For example, total 5 and current 2 give "3 / 5"; a single image leaves the indicator
        // unset.
        if (total > 1) {
            pageIndicator.value = String.format("%s / %s", current + 1, total)
        }
    }

    /**
     * 页码变更时更新指示器
     */
    fun onPageChanged(position: Int) {
        currentPosition = position
        // Unlike updatePageInfo, this always writes the indicator, using the count stored there.
        pageIndicator.value = String.format("%s / %s", position + 1, pageCount)
    }
}
