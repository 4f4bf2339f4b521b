// The app's screen for choosing a video's cover frame (com.luck.picture.lib.SelCoverTimeActivity):
// not in the served PictureSelector 2.7.3 AAR, written here from its caller
// (com.dorriza.picture.PictureHandlerImpl.getCoverWithVideo). It takes extra "VideoFilePath",
// shows the frame at the chosen time and answers RESULT_OK with "VideoFilePath" and "cut_time"
// (seconds, float).
package com.luck.picture.lib

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar

class SelCoverTimeActivity : Activity() {

    private var cutTime = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("VideoFilePath")
        val retriever = MediaMetadataRetriever()
        val durationMs = try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        }
        val frame = ImageView(this)
        val seek = SeekBar(this).apply { max = durationMs.toInt() }
        seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                cutTime = progress / 1000f
                try {
                    frame.setImageBitmap(retriever.getFrameAtTime(progress * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC))
                } catch (e: Exception) {
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}
            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })
        val done = Button(this).apply {
            text = "完成"
            setOnClickListener {
                setResult(RESULT_OK, Intent().putExtra("VideoFilePath", path).putExtra("cut_time", cutTime))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(frame, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(seek)
            addView(done)
        })
        try {
            frame.setImageBitmap(retriever.getFrameAtTime(0))
        } catch (e: Exception) {
        }
    }
}
