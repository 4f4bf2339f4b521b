/*
 * Starts ImageViewerActivity with three small PNG files written to the cache directory and a start
 * position of 1, then checks the pager and its current / total label before and after moving to
 * the last page. The looper is idled after setup and after each page change so the posted view
 * work has run.
 */
package com.dorriza.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import me.alnerix.intensify.image.preview.ImageViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The image viewer pages through the images it is given and shows where it is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UiTestApp::class)
class ImageViewerTest {

    private fun image(name: String): String {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, name)
        // A 4 by 4 bitmap compressed as PNG gives each page a real, decodable file.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    @Test
    fun pagesThroughTheGivenImages() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity::class.java)
            .putStringArrayListExtra(ImageViewerActivity.EXTRA_IMAGES, arrayListOf(image("a.png"), image("b.png"), image("c.png")))
            .putExtra(ImageViewerActivity.EXTRA_POSITION, 1)
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.imageViewPager)
        val pageInfo = activity.findViewById<TextView>(R.id.pageInfo)

        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        // The position is zero-based, so the label reads one more: index 1 shows 2 / 3.
        assertEquals("2 / 3", pageInfo.text.toString())

        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("3 / 3", pageInfo.text.toString())
    }
}
