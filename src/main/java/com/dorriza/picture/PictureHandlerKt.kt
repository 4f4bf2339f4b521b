/*
 * Builds a PictureHandlerImpl around this PictureSelector and fills any Intent left null with a
 * default screen: CaptureActivity for scanning, ImageViewerActivity for preview and
 * SelCoverTimeActivity for picking a video cover.
 */
package com.dorriza.picture

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.zxing.activity.CaptureActivity
import com.dorriza.base.power.picture.PictureHandler
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.SelCoverTimeActivity
import com.luck.picture.lib.entity.LocalMedia
import me.alnerix.intensify.image.preview.ImageViewerActivity

fun PictureSelector.toHandler(
    activity: FragmentActivity,
    scanIntent: Intent? = null,
    previewIntent: Intent? = null,
    coverIntent: Intent? = null,
    block: (PictureSelectionModel.() -> Unit)? = null,
    pathTransform: ((LocalMedia) -> String?)? = null
): PictureHandler {
    // block and pathTransform pass through unchanged; when null, the handler skips the selection
    // hook and uses each LocalMedia's preferred path.
    return PictureHandlerImpl(
        this,
        activity,
        scanIntent ?: Intent(activity, CaptureActivity::class.java),
        previewIntent ?: Intent(activity, ImageViewerActivity::class.java),
        coverIntent ?: Intent(activity, SelCoverTimeActivity::class.java),
        block,
        pathTransform
    )
}
