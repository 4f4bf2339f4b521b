/*
 * Lets the user pick a text scale of 0.8, 1.0, 1.2 or 1.4 on a four-stop seek bar, sends each pick
 * to ChangeTextSizeModel, and hands scales to subclasses through onScaleChanged. Setup observes
 * the model's LiveData, places the thumb from the stored scale, reports that scale once, and only
 * then attaches the listener, so placing the thumb writes nothing back.
 */
package com.dorriza.app.ui.fragment.changeText

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import com.dorriza.app.R
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.ui.ktx.findFragmentView

@Route(path = "/app/change-text-size-page")
open class ChangeTextSizeFragment : BaseFragment() {

    private val viewModel by viewModels<ChangeTextSizeModel>()
    private val seekBar: SeekBar? by findFragmentView(R.id.app_seek_bar)
    private val content: View? by findFragmentView(R.id.app_content)

    init {
        setContentLayout(R.layout.app_activity_change_text_size)
    }

    /**
     * Null values from the LiveData are dropped, so only non-null scales reach the hook.
     */
    private fun onScaleUpdated(newScale: Float?) {
        if (newScale == null) {
            return
        }
        onScaleChanged(newScale)
    }

    /**
     * Empty by default; subclasses override it to apply the scale. It is called once from
     * initContent and again for each observed change.
     */
    open fun onScaleChanged(newScale: Float) {

    }

    private fun bindSeekBar(seekBar: SeekBar?) {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private fun onProgressUpdate(i: Int) {
                // Progress between stops is ignored, so a drag only sets a scale when it lands
                // exactly on 0, 33, 66 or 100.
                when (i) {
                    0 -> {
                        viewModel.setTextScale(0.8f)
                    }
                    33 -> {
                        viewModel.setTextScale(1f)
                    }
                    66 -> {
                        viewModel.setTextScale(1.2f)
                    }
                    100 -> {
                        viewModel.setTextScale(1.4f)
                    }
                }
            }

            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                onProgressUpdate(i)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Snap the thumb to the nearest of the four steps
                val pro = seekBar.progress
                // For example, a release at 40 is under 49, snaps to 33 and sets scale 1.0.
                when {
                    pro < 16 -> seekBar.progress = 0
                    pro < 49 -> seekBar.progress = 33
                    pro < 82 -> seekBar.progress = 66
                    else -> seekBar.progress = 100
                }
                onProgressUpdate(seekBar.progress)
            }
        })
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        val model = viewModel
        val scale = model.textScaleLiveData//监听当前界面的字体大小
        scale.observe(this) { onScaleUpdated(it) }

        val percent: Float = model.textScale
        // This is an exact float match on the stored scale. Any other value, including 1.4, puts
        // the thumb at 100.
        when (percent) {
            0.8f -> seekBar?.setProgress(0)
            1.0f -> seekBar?.setProgress(33)
            1.2f -> seekBar?.setProgress(66)
            else -> seekBar?.setProgress(100)
        }
        onScaleChanged(percent)
        bindSeekBar(seekBar)
    }

}
