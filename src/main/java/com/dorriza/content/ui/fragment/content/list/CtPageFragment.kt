/*
 * Hosts a pager whose pages all show the content list, with an app-bar cell chosen from the launch
 * arguments. onReceiveArguments keeps the argument bundle and passes it to CtListModel.
 * createAppBarCell then reads the model's category, module and banner flags, and createPage
 * forwards the stored bundle to each page. Both methods rely on extras having been stored first;
 * until then it is null. Once a pager scroll settles, a "load" event with reload=true is sent so
 * the list refreshes.
 */
package com.dorriza.content.ui.fragment.content.list

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.loadCellInFragment
import com.dorriza.base.ktx.sendEvent
import com.dorriza.ui.cell.AppBarCell
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class CtPageFragment : Hilt_CtPageFragment() {
    private val listModel by viewModels<CtListModel>()

    private var extras: Bundle? = null

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // Stored so that the app-bar cell and every page get the same bundle the model read.
        extras = extra
        listModel.readArguments(extra)

    }

    override fun createAppBarCell(): AppBarCell? {
        return when {
            // Category is checked first, so it wins when module or banner flags are also set.
            listModel.hasCategory -> {

                loadCellInFragment<AppBarCell>("/content/category-cell") {
                    this.with(
                        this@CtPageFragment.extras
                    )
                }
            }
            listModel.hasModule || listModel.hasBanner -> {


                loadCellInFragment<AppBarCell>("/content/column-other-cell") {
                    this.with(this@CtPageFragment.extras)
                }
            }

            else -> {
                // Without category, module or banner data, the page has no app-bar cell.
                null
            }
        }
    }

    override fun createPage(position: Int): Fragment {

        return createFragmentFromRoute("/content/content-list-widget") {
            // The position is not used, so every page comes from the same route with identical
            // arguments.
            this.putAll(extras)
        }

    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        baseBinding.pager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                // Reload the list once paging has settled
                val isIdle = state == ViewPager.SCROLL_STATE_IDLE
                if (isIdle){
                    // This fires on every settle, including a swipe that returns to the same page.
                    sendEvent("load", bundleOf("reload" to true))
                }
            }

        })
    }

}
