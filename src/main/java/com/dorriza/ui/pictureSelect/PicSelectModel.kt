/*
 * Carries the dialog's button choices as one-shot source codes (0 photo, 1 video, 2 file) and the
 * initial button bitmask. It also keeps the URI awaiting a crop, which survives configuration
 * changes because it lives in the ViewModel.
 */
package com.dorriza.ui.pictureSelect

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.dorriza.base.livedata.SingleLiveEvent
import com.dorriza.base.viewmodel.UIViewModel

class PicSelectModel(app: Application, stateHandle: SavedStateHandle) :
    UIViewModel(app) {


    private val sourceEvent = SingleLiveEvent<Int>()
    val sourceEvents: LiveData<Int> = sourceEvent

    val stateEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val stateEvents: LiveData<Int> = stateEvent

    var pendingUri: Uri? = null

    /**
     * The dialog also calls this itself when the state is 0.
     */
    fun chooseFile() {
        sourceEvent.setValue(2)
    }

    fun chooseCamera() {
        sourceEvent.setValue(0)
    }

    fun chooseVideo() {
        sourceEvent.setValue(1)
    }

    // 第 1 位表示显示拍照选项
    fun showsPictureOption(state: Int) = (state and 1) == 1

    // 第 2 位表示显示拍视频选项
    fun showsVideoOption(state: Int) = (state and 2) == 2

}
