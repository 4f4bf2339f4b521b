/*
 * Shows a routed user page whose app bar cell and pager pages are built from route paths, with
 * close, more-actions, drawer-menu and settings buttons. The user id arrives in onReceiveArguments
 * and is stored on an activity-scoped UserInfoModel; createAppBarCell and the more-actions dialog
 * then read it back from that model. Loading is never started directly: a "load" signal is sent
 * through scopeSend after a block action, on the first pager scroll event, and whenever pager
 * scrolling settles.
 */
package com.dorriza.content.ui.fragment.user


import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.close
import com.dorriza.base.ktx.createRouteTarget
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.openRouteFromFragment
import com.dorriza.base.ktx.scopeSend
import com.dorriza.base.ktx.sendBroadCast
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.utils.dp2px
import com.dorriza.content.R
import com.dorriza.content.model.enumType.Display
import com.dorriza.content.ui.cell.userCell.UserInfoModel
import com.dorriza.ui.cell.AppBarCell
import com.dorriza.ui.dialog.action.ActionHandler
import com.dorriza.ui.ktx.findFragmentView

@Route(path = "/content/user-page")
open class CtUserInfoFragment :
    Hilt_CtUserInfoFragment() {

    /**
     * 数据加载控制变量
     */
    var needReload = true
    /**
     * Scoped to the host activity, so fragments of the same activity that also use
     * activityViewModels share this instance and its userId.
     */
    val viewModel by activityViewModels<UserInfoModel>()

    /**
     * Each of these views is nullable, so every click setup below uses a safe call and simply
     * skips a button the layout does not provide.
     */
    val closeView: View? by findFragmentView<View>(R.id.content_close)
    val moreView: View? by findFragmentView<View>(R.id.content_more)
    val menuView: View? by findFragmentView<View>(R.id.content_menu)
    val settingView: View? by findFragmentView<View>(R.id.content_setting)

    override fun createAppBarCell(): AppBarCell {
        // The cell's route carries the current userId, which is -1 when no "id" argument was
        // supplied.
        return createRouteTarget("/content/user-info-cell?id=${viewModel.userId}") as AppBarCell
    }



    override fun getActionBarHeight(): Int {
        return dp2px(50)
    }

    override fun createPage(position: Int): Fragment {
        // The position is ignored, so every page is the same content list in circle display for
        // the "mine" location.
        return createFragmentFromRoute("/content/content-list-widget?display=${Display.circle.name}&location=mine")
    }


    override fun initContent(parent:ViewGroup,savedIntentBundle: Bundle?) {
        super.initContent(parent,savedIntentBundle)
        closeView?.setThrottledClick {
            close()
        }
        moreView?.setThrottledClick {

            ActionHandler.show(
                this,
                "content_userInfo",
                viewModel.userId,
                viewModel.user,
                bundleOf("theUserId" to viewModel.userId)
            ) {
                // Only the "block" action triggers a reload; any other action leaves the page as
                // it is.
                if (it.name == "block") {
                    scopeSend("load", bundleOf("loadData" to true))
                }
            }
        }

        menuView?.setThrottledClick {
            context?.sendBroadCast("showDrawAction")
        }

        settingView?.setThrottledClick {
            openRouteFromFragment(buildPagePath("/app/setting-page"))
        }

        baseBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Fires each time a swipe or settle finishes, so the page asks for data again
                // after every completed scroll.
                if(state == ViewPager.SCROLL_STATE_IDLE){
                    scopeSend("load", bundleOf("loadData" to true))
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // needReload lets only the first scroll event send a load; after that, loads come
                // only from the idle state unless something sets needReload back to true.
                if(this@CtUserInfoFragment.needReload){
                    scopeSend("load", bundleOf("loadData" to true))
                    this@CtUserInfoFragment.needReload = false
                }
            }

            override fun onPageSelected(position: Int) {
            }

        })
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // A missing "id" becomes -1, which is then used in the app bar route and the action
        // dialog.
        val userId = extra.getLong("id", -1L)
        viewModel.userId = userId
    }

    open fun isAppBarScrollable(): Boolean {
        return true
    }
}
