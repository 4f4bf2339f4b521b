/*
 * Hosts the main screen with five bottom tabs, whose titles come from the string array main_nav.
 * createFragment maps indices 0 to 4 to the home, twork, empty, message and mine fragments.
 * canSelectTab and onTabLeave single out index 2, and leaving that tab opens a check page route
 * through routeFromActivity. The activate and deactivate hooks swap each tab's colour and icon.
 * They also lock the drawer on every tab except 0 and recolour the status bar on tabs 1 and 3.
 * setupContent does the one-time start work: an upgrade check, exit handling, session cookie sync
 * through MainModel, a mini-program event listener, and an offscreen page limit equal to the title
 * count.
 */
package com.talberia.user.ui.activity.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.dorriza.app.ui.upgradle.UpgradleManager
import com.dorriza.base.ktx.emitEvent
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.base.ktx.createFragment
import com.dorriza.base.ktx.routeFromActivity
import com.dorriza.base.power.picture.PictureHandler
import com.dorriza.base.ui.fragments.EmptyFragment
import com.dorriza.base.ktx.handleExit
import com.dorriza.picture.toHandler
import com.dorriza.ui.databinding.UiViewItemBottomNavBinding
import com.dorriza.unimini.JBUniMini
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.engine.GlideEngine
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.utils.onScanScope
import com.talberia.user.R
import com.talberia.user.im.ui.fragment.MessageFragment
import com.talberia.user.twork.ui.twork.TworkFragment
import com.talberia.user.ui.fragment.home.HomeFragment
import com.talberia.user.ui.fragment.mine.MineFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Route(path = "/project/main")
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Hilt field-injects this, and it is first used by checkUpgrade in setupContent.
     */
    @Inject
    lateinit var manager: UpgradleManager

    private val statusBar by statusBar { }

    /**
     * Scoped to this activity, so the same MainModel survives configuration changes.
     */
    private val mainModel by viewModels<MainModel>()

    /**
     * The layout is inflated with attachToRoot false, so the returned root is not yet inside
     * parent.
     */
    override fun createExtraView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.view_main_other,
            parent,
            false
        ).root
    }

    override fun canSelectTab(index: Int): Boolean {
        return index == 2
    }

    /**
     * super runs first. Only leaving index 2 then opens the check page route, passing "inner_uni"
     * and the app id string to routeFromActivity.
     */
    override fun onTabLeave(index: Int) {
        super.onTabLeave(index)
        if (index == 2) {
            routeFromActivity(
                "/pages/atd/check/check-page",
                "inner_uni",
                "__UNI__APP_ID"
            )
        }
    }

    /**
     * Every selection emits "mainOnTabReselected" with the index under "position"; for example,
     * selecting tab 3 sends position 3.
     */
    override fun onNavTabSelected(tab: UiViewItemBottomNavBinding, index: Int) {
        super.onNavTabSelected(tab, index)
        emitEvent("mainOnTabReselected", bundleOf("position" to index))
    }

    override fun onNavTabActivated(tab: UiViewItemBottomNavBinding, index: Int) {
        tab.setSelectedColor(R.color.colorPrimary)
        // The drawer can be opened only while tab 0 is active.
        if (index == 0) {
            unlockDrawer()
        } else {
            lockDrawer()
        }
        // Only tabs 1 and 3 set the status bar colour here, and this method does not reset it when
        // another tab becomes active.
        if (index == 1 || index == 3) {
            statusBar.setBarColor(getColor(R.color.backgroundSub))
        }
        // The activated icon is passed to setUnselectedColor. Index 2 uses tab_punch in both
        // states, and any index above 3 falls to the mine icons.
        tab.setUnselectedColor(when (index) {
            0 -> R.drawable.tab_home_select
            1 -> R.drawable.tab_order_select
            2 -> R.drawable.tab_punch
            3 -> R.drawable.tab_message_select
            else -> R.drawable.tab_mine_select
        })

    }

    override fun onNavTabDeactivated(tab: UiViewItemBottomNavBinding, index: Int) {
        tab.setSelectedColor(R.color.defaultText)
        tab.setUnselectedColor(when (index) {
            0 -> R.drawable.tab_home
            1 -> R.drawable.tab_order
            2 -> R.drawable.tab_punch
            3 -> R.drawable.tab_message
            else -> R.drawable.tab_mine
        })
    }

    /**
     * Loaded on first use, then shared by getNavTitles and the offscreen limit so both see the
     * same count.
     */
    private val navs by lazy {
        getStringArray2(R.array.main_nav)
    }


    override fun getNavTitles(): Array<String> {
        return navs
    }

    override fun setupContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.setupContent(parent, savedInstanceState)
        statusBar.getStatusBarHeight()
        // The block hides the view with id picture inside the view it receives.
        onScanScope { view ->
            view.findViewById<View>(R.id.picture).visibility = View.GONE
        }
        manager.checkUpgrade()
        handleExit()
        // clearCookies delegates to syncSessionCookies on the application.
        mainModel.clearCookies()
        // An empty event name from the mini-program switches to tab 1 and emits "twork" with
        // "isSign" set to true. The listener goes when this activity is destroyed.
        JBUniMini.addEventListener(this) { appId, event, data, dcUniMPJSCallback ->
            if (event == "") {
                binding.viewPager.setCurrentItem(1, true)
                emitEvent("twork", bundleOf("isSign" to true))
            }
        }
        // The limit equals the number of titles. With five titles, up to five pages are kept on
        // each side, so switching tabs does not recreate their fragments.
        binding.viewPager.setOffscreenPageLimit(navs.size)
    }

    /**
     * Wraps a PictureSelector bound to this activity, set up with Glide image loading and the
     * default UI style, as a PictureHandler.
     */
    override fun createPictureHandler(): PictureHandler {
        val selector = PictureSelector.create(this)
        return selector.toHandler(this, block = {
            imageEngine(GlideEngine.createGlideEngine())
            setPictureUIStyle(PictureSelectorUIStyle.ofDefaultStyle())
        })
    }

    /**
     * This mapping must stay aligned with the titles and the icon mappings above. Index 2 gets
     * EmptyFragment, and any index past 3 yields MineFragment.
     */
    override fun createFragment(index: Int): Fragment {
        return when (index) {
            0 -> createFragment(HomeFragment::class, null)
            1 -> createFragment(TworkFragment::class, null)
            2 -> createFragment(EmptyFragment::class, null)
            3 -> createFragment(MessageFragment::class, null)
            else -> createFragment(MineFragment::class, null)
        }
    }
}
