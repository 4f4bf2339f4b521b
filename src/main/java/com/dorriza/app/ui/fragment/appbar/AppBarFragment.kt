/*
 * An abstract pager fragment that keeps its received arguments, passes them to AppBarModel and
 * uses them to decide whether an app-bar cell is built. getCellPath picks the cell route from the
 * arguments. A null route means no cell is created. Each time the pager comes to rest after a
 * scroll, a "load" event with reload=true is sent.
 */
package com.dorriza.app.ui.fragment.appbar

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.dorriza.base.ktx.getCell
import com.dorriza.base.ktx.sendEvent
import com.dorriza.ui.cell.AppBarCell
import com.dorriza.ui.fragment.baseAppBar.viewpager.BaseAppBarFragment

abstract class AppBarFragment : BaseAppBarFragment() {

    val viewModel: AppBarModel by viewModels()

    var extras: Bundle? = null

    override fun createAppBarCell(): AppBarCell? {

        // With no route, null is returned without calling getCell.
        val path = getCellPath(extras) ?: return null
        val bannerModuleCell: AppBarCell? = getCell(
            path
        ) {
            // The fragment's received arguments are handed to the cell as-is (this@: the postcard
            // has extras of its own).
            this.with(this@AppBarFragment.extras)
        }

        return bannerModuleCell
    }

    /**
     * A missing key reads as false. For example, haveBanner=true gives "/app/banner-module-cell",
     * while both false or a null bundle gives null. Subclasses may override this to choose other
     * routes.
     */
    open fun getCellPath(extra: Bundle?): String? {
        extra?.also {
            return if ((it.getBoolean("haveBanner") || it.getBoolean("haveModule"))) {
                "/app/banner-module-cell"
            } else {
                null
            }
        } ?: return null
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // Stored so that createAppBarCell can pass these arguments on. Before this runs, the field
        // is null and no cell path is found.
        this.extras = extra
        viewModel.setExtras(extra)
    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        baseBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                // This fires after every scroll that settles, even one that returns to the same
                // page.
                when (state) {
                    // Reload once the pager has come to rest
                    0 -> {
                        this@AppBarFragment.sendEvent("load", bundleOf("reload" to true))
                    }
                }
            }
        })
    }

}
