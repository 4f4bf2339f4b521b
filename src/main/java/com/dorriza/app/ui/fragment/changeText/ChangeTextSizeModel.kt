/*
 * Keeps the chosen text scale in an MMKV store and exposes it both as LiveData and as a direct
 * read. Writes go through textScaleTrans, whose function saves the scale and yields the value read
 * back.
 */
package com.dorriza.app.ui.fragment.changeText

import android.app.Application
import androidx.lifecycle.LiveData
import com.dorriza.base.ktx.openMmkv
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.viewmodel.UIViewModel
import com.tencent.mmkv.MMKV

private const val TEXT_SCALE_KEY = "text_scale_key"

class ChangeTextSizeModel(application: Application) : UIViewModel(application) {

    val mmkv: MMKV = openMmkv("textscale_mmkv")

    private val textScaleTrans: SimpleTrans<Float, Float> = SimpleTrans.create { scale: Float ->
        // 将文本缩放比例保存到 MMKV 中。
        mmkv.encode(TEXT_SCALE_KEY, scale)
        // The value is read back with a default of 1.0, so what is emitted matches what the store
        // holds.
        mmkv.getFloat(TEXT_SCALE_KEY, 1f)
    }

    fun setTextScale(percent : Float){
        // 通过 textScaleTrans.setInput(percent) 设置文本缩放比例。
        textScaleTrans.trigger(percent)
    }

    /**
     * Each access calls activate before returning the same textScaleTrans instance.
     */
    val textScaleLiveData: LiveData<Float>
        get() {
            // 获取文本缩放比例的 LiveData，以便观察者可以订阅文本缩放比例的变化
            textScaleTrans.activate()
            return textScaleTrans
        }

    /**
     * Reads the store on every access, not the LiveData, and gives 1.0 when nothing was saved.
     */
    val textScale: Float
        get() =  // 获取当前的文本缩放比例，返回从 MMKV 中读取的值。
            mmkv.getFloat(TEXT_SCALE_KEY, 1f)


}
