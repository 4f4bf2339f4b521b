/*
 * Checks that the bottom-navigation main screen moves its pager when a tab is tapped. The check
 * runs a two-page subclass under Robolectric with the ui test application. The subclass supplies
 * titles and blank fragments, gives the injection step a hand-made component that fills shareApi,
 * and builds view models without a component. The test creates and shows the activity, then drains
 * the main looper so posted layout and tab setup run. It taps the second tab, drains again and
 * reads the pager.
 */
package com.dorriza.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.dorriza.base.power.share.ShareApi
import com.dorriza.base.ui.activies.BaseMainActivity
import com.dorriza.base.ui.activies.BaseMainActivity_GeneratedInjector
import com.dorriza.ui.activity.NavMainActivity
import com.dorriza.ui.widget.TouchViewPager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The bottom-navigation main screen switches its page when a tab is tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UiTestApp::class)
class NavMainActivityTest {

    /** A main screen with two pages; its Hilt component (the app's, absent here) is stood in for. */
    class Main : NavMainActivity() {
        /**
         * Two titles, so the tab bar is expected to hold exactly two tabs.
         */
        override fun getNavTitles() = arrayOf("Home", "Me")
        override fun createFragment(position: Int): Fragment = Fragment()

        /**
         * The injection step takes its component from this manager, and the object below
         * implements BaseMainActivity's injector, which is what that step works with.
         */
        override fun createComponentManager() = object : ActivityComponentManager(this) {
            override fun generatedComponent(): Any = object : BaseMainActivity_GeneratedInjector {
                override fun injectBaseMainActivity(activity: BaseMainActivity) {
                    activity.shareApi = ShareApi()
                }
            }
        }

        /**
         * Replaces the factory a Hilt activity would take from its component with a plain
         * saved-state factory built from the application and this activity.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = SavedStateViewModelFactory(application, this)
    }

    @Test
    fun tappingATabShowsItsPage() {
        val activity = Robolectric.buildActivity(Main::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<TouchViewPager>(R.id.viewPager)!!
        val tabs = activity.findViewById<TabLayout>(R.id.bottomNav)!!
        assertEquals(2, tabs.tabCount)
        assertEquals(0, pager.currentItem)

        // The click goes through the tab's own view, as a tap would, and the idle after it lets
        // the selection reach the pager.
        tabs.getTabAt(1)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, pager.currentItem)
    }
}
