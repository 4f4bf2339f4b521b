/*
 * Wraps a picture selector behind PictureHandler. It launches gallery, QR scan, image preview and
 * video cover screens through startForResult and turns each result Intent into strings for a
 * callback. Gallery results are mapped to one path per LocalMedia and cached in mediaByPath, so a
 * later selectPicture call can pass those paths back as preselected items. The scan, preview and
 * cover Intents are held as fields and reused, so extras put on them in one call stay on them for
 * the next.
 */
package com.dorriza.picture

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.dorriza.base.power.picture.PictureHandler
import com.dorriza.base.utils.toArrayList
import com.luck.picture.lib.PictureCustomCameraActivity
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia

class PictureHandlerImpl(
    private val model: PictureSelector,
    private val tActivity: FragmentActivity,
    private val qrCodeIntent: Intent,
    private val previewIntent: Intent,
    private val getCoverWithVideoIntent: Intent,
    private val pictureHandlerBody: (PictureSelectionModel.() -> Unit)?,
    private val selectPictureTran: ((LocalMedia) -> String?)?
) : PictureHandler() {

    /**
     * 已返回文件选择结果缓存
     */
    private val mediaByPath: MutableMap<String, LocalMedia> = mutableMapOf()

    fun getCoverWithVideo(path: String, body: (String) -> Unit) {
        // The path goes out as VideoFilePath, but the callback receives the cut_time float as
        // text, so a missing result gives "0.0".
        getCoverWithVideoIntent.putExtras(bundleOf("VideoFilePath" to path))
        startForResult(getCoverWithVideoIntent) {
            val (_, cover) = it.data.parseVideoInfo()
            body(cover.toString())
        }
    }

    override fun previewPicture(imgs: Array<String>, position: Int, body: ((String) -> Unit)?) {
        previewIntent.putExtra("EXTRA_POSITION", position)
        previewIntent.putExtra("EXTRA_IMAGES", imgs.toArrayList())
        startForResult(previewIntent) {
            // A missing result Intent or extra still calls body, with an empty string.
            body?.invoke(it.data?.getStringExtra("EXTRA_LOCALS") ?: "")
        }
    }

    override fun scan(body: (String) -> Unit) {
        startForResult(qrCodeIntent) {
            // body runs only when the scan result extra is present.
            it.data?.getStringExtra("qr_scan_result")?.also(body)
        }
    }

    override fun selectPicture(
        requestCode: Int,
        chooseMode: Int,
        ss: Array<String>,
        body: (Array<String>) -> Unit
    ) {
        // This local shadows the constructor's model. pictureHandlerBody runs after maxSelectNum,
        // so it can override that limit, and selectorActivityClass is read only after all setup,
        // so it sees the final config.
        val model = model.openGallery(chooseMode)
        model.maxSelectNum(requestCode)
        pictureHandlerBody?.also { it.invoke(model) }
        model.applySelection(ss)
        startForResult(Intent(tActivity, selectorActivityClass())) { result ->
            body(result.data.parseResultPaths())
        }
    }

    private fun LocalMedia.getPreferredPath(): String {
        // Priority is compressed, then cut, then original, then the plain path; for example, a
        // cropped and compressed item yields compressPath.
        return when {
            isCompressed -> compressPath
            isCut -> cutPath
            isOriginal -> originalPath
            else -> path
        }
    }

    private fun Intent?.parseResultPaths(): Array<String> {
        val result = this?.getParcelableArrayListExtra<LocalMedia>(
            "extra_result_media"
        )?.map {
            // A transform that returns null falls back to the preferred path, and a repeated path
            // overwrites the earlier cache entry.
            val path = selectPictureTran?.invoke(it) ?: it.getPreferredPath()
            mediaByPath[path] = it
            path
        }?.toTypedArray()
        return result ?: emptyArray()
    }


    private fun PictureSelectionModel.applySelection(ss: Array<String>?) {
        // Paths that were never returned by this handler are left out. A null or empty ss
        // skips selectionData entirely.
        val list = ss?.mapNotNull { mediaByPath[it] }?.let(::ArrayList)
        if (list.isNullOrEmpty()) {
            return
        }
        selectionData(list)
    }

    /**
     * The screen PictureSelectionModel.forResult starts for the selection config set up above.
     */
    private fun selectorActivityClass(): Class<out Activity> {
        val config = PictureSelectionConfig.getInstance()
        // The custom camera case is tested first, since it also needs config.camera and would
        // otherwise be taken by the plain camera branch.
        return when {
            config.camera && config.isUseCustomCamera -> PictureCustomCameraActivity::class.java
            config.camera -> PictureSelectorCameraEmptyActivity::class.java
            config.isWeChatStyle -> PictureSelectorWeChatStyleActivity::class.java
            else -> PictureSelectorActivity::class.java
        }
    }
}
