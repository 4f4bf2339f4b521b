/*
 * Drives the picture handler with no real picker on screen: its request is caught as the
 * activity's next started activity, and the picker's answer is fed back through Robolectric's
 * receiveResult. The test then checks which paths reach the callback, and that a second pick
 * preselects the earlier choice in the library's shared PictureSelectionConfig instance.
 */
package com.dorriza.picture

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.engine.GlideEngine
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PictureHandlerTest {

    /**
     * Builds a JPEG media entry; only when a compressed path is given is it marked compressed, so
     * the handler has a compressed copy to prefer.
     */
    private fun media(path: String, compressed: String? = null) = LocalMedia().apply {
        this.path = path
        mimeType = "image/jpeg"
        if (compressed != null) {
            compressPath = compressed
            isCompressed = true
        }
    }

    @Test
    fun picksPicturesThroughTheSelector() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val handler = PictureSelector.create(activity).toHandler(activity, block = {
            imageEngine(GlideEngine.createGlideEngine())
        }).attach(activity, null)

        var picked: Array<String>? = null
        handler.selectPicture(2, 1, arrayOf()) { picked = it }

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, request.intent.component!!.className)
        // The first argument of selectPicture reaches the shared config as maxSelectNum.
        assertEquals(2, PictureSelectionConfig.getInstance().maxSelectNum)

        // The selector answers with the chosen media; a compressed copy is preferred over the raw file.
        val chosen = arrayListOf(media("/sdcard/DCIM/a.jpg", "/data/cache/a_small.jpg"), media("/sdcard/DCIM/b.jpg"))
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extra_result_media", chosen)
        )
        assertArrayEquals(arrayOf("/data/cache/a_small.jpg", "/sdcard/DCIM/b.jpg"), picked)

        // Picking again hands the earlier choice back to the selector as already selected.
        handler.selectPicture(2, 1, picked!!) { }
        // The callback got the compressed a_small.jpg, yet the preselection is expected to list
        // the raw a.jpg, so the handler has to match the compressed copy back to its original.
        assertEquals(listOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"),
            PictureSelectionConfig.getInstance().selectionMedias.map { it.path })
    }
}
