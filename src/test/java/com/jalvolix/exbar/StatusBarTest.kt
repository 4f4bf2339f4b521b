/*
 * Checks that a status bar style declared in an activity's initializer is applied once the
 * activity is set up. A white bar view tagged statusBar is placed in the content frame, and the
 * icons turn dark. The content is padded by the bar height, and the bar view's negative top margin
 * lifts it into that padding.
 */
package com.jalvolix.exbar

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.jalvolix.exbar.bar.StatusBarImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusBarTest {

    class WhiteBarActivity : AppCompatActivity() {
        init {
            // Registered in the initializer, before onCreate, so the style is in place when the
            // lifecycle reaches resume.
            statusBar {
                setBarColor(Color.WHITE)
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
        }
    }

    @Test
    fun statusBarStyleIsAppliedWhenTheActivityResumes() {
        // setup() runs create, start, resume and makes the window visible, so the style has been
        // applied by the time the views are read.
        val activity = Robolectric.buildActivity(WhiteBarActivity::class.java).setup().get()
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!

        val barView = content.findViewWithTag<View>("statusBar")!!
        assertEquals(Color.WHITE, (barView.background as ColorDrawable).color)
        // a light bar gets dark icons
        assertTrue(
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars
        )
        // the content is kept below the status bar, and the bar view is pulled up into that space
        val barHeight = StatusBarImpl.getStatusBarHeight(activity)
        assertTrue(barHeight > 0)
        assertEquals(barHeight, content.paddingTop)
        // With a bar height of 24 px, for example, paddingTop is 24 and topMargin is -24, which
        // places the bar exactly over the padding.
        assertEquals(-barHeight, (barView.layoutParams as FrameLayout.LayoutParams).topMargin)
    }
}
