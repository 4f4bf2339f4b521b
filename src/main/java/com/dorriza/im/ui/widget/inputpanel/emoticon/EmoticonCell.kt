/*
 * Hosts the emoji page inside an input panel cell, through a view pager with exactly one page and
 * an attached tab strip. Each event that observeEvent delivers is passed on unchanged to the
 * cell's bundleCallback. This is how input actions sent from EmojiFragment reach whoever owns the
 * cell.
 */
package com.dorriza.im.ui.widget.inputpanel.emoticon

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.createFragment
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.viewBinding.bindingAdapter.bindTabs
import com.dorriza.im.R
import com.dorriza.im.databinding.ImCellEmoticonPanelBinding
import com.dorriza.im.ui.widget.inputpanel.PanelCell
import com.dorriza.im.ui.widget.inputpanel.emoticon.emoji.EmojiFragment

class EmoticonCell : PanelCell() {
    val binding: ImCellEmoticonPanelBinding by dataBindingDelegate(R.layout.im_cell_emoticon_panel)

    override fun onCreateContent(rootView: View, savedInstanceState: Bundle?) {
        // With only one page, the tab strip has nothing to switch between, so it stays hidden.
        binding.emojiTab.isVisible = false
        val adapter = object : FragmentStatePagerAdapter(
            childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                // Every position yields a new EmojiFragment with no arguments, and getCount allows
                // only position 0.
                return createFragment(EmojiFragment::class, null)
            }

            override fun getCount(): Int {
                return 1
            }
        }
        binding.emojiPagers.adapter = adapter
        // The tabs follow the pager's pages, so the strip would stay in step if more pages were
        // added.
        binding.emojiTab.bindTabs(binding.emojiPagers)

        observeEvent {
            // When no callback has been set, the event is dropped.
            bundleCallback?.invoke(it)
        }
    }

    private val viewModel by viewModels<EmoticonModel>()
}
