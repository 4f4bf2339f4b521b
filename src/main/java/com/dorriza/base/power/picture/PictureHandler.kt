/*
 * Base class for picture operations such as preview, QR scan, path handling and selection. Its
 * concrete instance comes from Config. Only selectPicture must be implemented; the other
 * operations do nothing by default. attach stores the host activity that startForResult later
 * uses, so attach has to run first.
 */
package com.dorriza.base.power.picture

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorriza.base.Config
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicInteger

/**
 * 图片处理器
 */
abstract class PictureHandler {

    /**
     * Held softly so the handler does not keep the activity alive. If the reference is cleared or
     * was never set, startForResult does nothing.
     */
    private var activityRef: SoftReference<FragmentActivity?>? = null

    /**
     * Gives each registered launcher its own key.
     */
    private val requestCounter = AtomicInteger()

    open fun previewPicture(
        imgs: Array<String>,
        index: Int = 0,
        body: ((String) -> Unit)? = null
    ) {

    }

    /**
     * 扫描二维码
     */
    open fun scan(body: ((String) -> Unit)) {

    }

    open fun onPathChosen(path: String, body: ((String) -> Unit)) {

    }

    abstract fun selectPicture(
        maxCount: Int = 1,
        mode: Int = 0,
        paths: Array<String> = arrayOf(),
        body: (Array<String>) -> Unit
    )

    /**
     * When a fragment is given, its activity replaces the activity argument.
     */
    fun attach(activity: FragmentActivity?, fragment: Fragment?): PictureHandler {
        activityRef = SoftReference(activity)
        if (null != fragment) {
            activityRef = SoftReference(fragment.activity)
        }
        return this
    }

    companion object {

        fun create(fragment: Fragment): PictureHandler {
            return Config.instance.getPictureHandler().attach(null, fragment)
        }
    }


    /**
     * Every call registers a new launcher under a fresh key, such as pictureHandler_rq#0 and then
     * pictureHandler_rq#1. It then launches the intent right away, and the result is passed
     * straight to body.
     */
    fun startForResult(intent: Intent, body: (ActivityResult) -> Unit) {
        activityRef?.get()?.let {
            val launcher = it.activityResultRegistry.register(
                "pictureHandler_rq#${requestCounter.getAndIncrement()}",
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                body(result)
            }
            launcher?.launch(intent)
        }
    }

}
