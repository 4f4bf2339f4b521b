/*
 * Hosts the function panel's pager. Each page is a FunPageFragment that receives its page index,
 * and this cell's MyFunCellModel supplies the page count. The same adapter also feeds the page
 * indicator, which follows the pager through its page change listener.
 */
package com.dorriza.im.ui.widget.inputpanel.func

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.createFragment
import com.dorriza.im.R
import com.dorriza.im.databinding.ImCellFunPanelBinding
import com.dorriza.im.ui.widget.inputpanel.PanelCell

class FanCell : PanelCell() {

    private var adapter: FragmentStatePagerAdapter? = null

    private val cellModel: MyFunCellModel by viewModels()

    private val binding by dataBindingDelegate<ImCellFunPanelBinding>(R.layout.im_cell_fun_panel)

    override fun onCreateContent(rootView: View, bundle: Bundle?) {

        // The offscreen limit equals the page count, so every page stays alive and switching pages
        // never rebuilds its modules.
        binding.pager.offscreenPageLimit = cellModel.getPageCount()

        adapter = object : FragmentStatePagerAdapter(childFragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            override fun getCount(): Int = cellModel.getPageCount()

            override fun getItem(position: Int): Fragment {
                return createFragment(FunPageFragment::class) {
                    putInt("page",position)
                }
            }
        }
        binding.pager.adapter = adapter

        // The indicator is hidden only when there is exactly one page; with zero or several pages
        // it stays visible.
        if (cellModel.getPageCount() == 1){
            binding.indicator.visibility = View.GONE
        }else{
            binding.indicator.visibility = View.VISIBLE
        }
        binding.indicator.adapter = adapter

        binding.pager.addOnPageChangeListener(binding.indicator)
    }
}
