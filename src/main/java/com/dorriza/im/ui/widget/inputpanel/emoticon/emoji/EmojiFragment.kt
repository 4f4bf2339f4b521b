/*
 * Shows the emoji list from EmojiModel in a grid seven columns wide and turns taps into input
 * actions. Each list emitted by the view model's emojiList replaces the adapter's contents. The
 * first and last entries each fill a whole row and ignore taps, while every other entry takes one
 * cell. Tapping an emoji builds spanned text through EmojiHandler and sends an AddEmojiAction, and
 * tapping the delete area sends a DeleteEditAction. Actions are wrapped in a bundle under the key
 * inputData and handed to the parent PanelCell's bundleCallback.
 */
package com.dorriza.im.ui.widget.inputpanel.emoticon.emoji

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.toBundle
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.im.R
import com.dorriza.im.databinding.ImFragmentEmojiBinding
import com.dorriza.im.databinding.ImViewItemEmojiBinding
import com.dorriza.im.ui.widget.inputpanel.AddEmojiAction
import com.dorriza.im.ui.widget.inputpanel.DeleteEditAction
import com.dorriza.im.ui.widget.inputpanel.InputAction
import com.dorriza.im.ui.widget.inputpanel.PanelCell

class EmojiFragment : BaseFragment() {

    val binding: ImFragmentEmojiBinding by dataBinding(R.layout.im_fragment_emoji)

    val viewModel by viewModels<EmojiModel>()

    /**
     * The old items are cleared first, so the new list replaces the old one rather than being
     * appended to it.
     */
    private fun updateEmojis(emojis: List<String>) {
        adapter.items.clear()
        adapter.items.addAll(emojis)
        adapter.refresh()
    }

    private val adapter = object : RecycleAdapter<String>() {
        // Every item uses the same layout; the first and last entries differ only in span and
        // gravity.
        override fun getViewType(position: Int, item: String?): Int {
            return R.layout.im_view_item_emoji
        }

        override fun bindItem(binding: ViewDataBinding, item: String?, position: Int) {
            super.bindItem(binding, item, position)
            binding as ImViewItemEmojiBinding
            // The emoji is centred; the first row is aligned to the start edge.
            var gravity = Gravity.CENTER
            if(position == 0){
                gravity = Gravity.START
            }
            // Gravity is set on every bind, so a recycled view that once showed position 0 goes
            // back to centre. The cast requires the emoji view's parent in the item layout to be a
            // FrameLayout.
            binding.emojiView.layoutParams = (binding.emojiView.layoutParams as FrameLayout.LayoutParams).apply {
                this.gravity = gravity
            }

        }

    }

    /**
     * One delete action goes out per tap; it removes the character (a whole emoji) before the
     * cursor.
     */
    private fun onDeleteClick(view: View) {
        sendAction(DeleteEditAction)
    }


    /**
     * If the parent is not a PanelCell or has no callback, the action is silently dropped.
     */
    fun sendAction(action: InputAction) {
        (parentFragment as? PanelCell)?.bundleCallback?.invoke(toBundle("inputData" to action))
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        // The 7 columns here must match the full-row span returned below.
        val glayoutManager = GridLayoutManager(requireContext(), 7)
        // first and last items span the whole row
        glayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // The item count is read at layout time, so the check follows list updates. For 30
                // items, positions 0 and 29 take 7 spans each, and the 28 between them fill
                // exactly four rows.
                if(position == 0 || position == (adapter.items.size - 1)){
                    return 7
                }
                return 1
            }
        }
        viewModel.emojiList.observe(this) {
            updateEmojis(it)
        }
        binding.emojiList.adapter = adapter
        binding.emojiList.layoutManager = glayoutManager
        binding.cancelLayout.setOnClickListener(::onDeleteClick)
        // swallow clicks so they don't reach the views below
        binding.backgroundLayout.setOnClickListener {

        }

        adapter.setOnItemClickListener { adapter, view, position ->

            if(position != 0 && position != (adapter.items.size - 1)){
                val emoji = adapter.items[position]!!
                // The emoji is decoded with sample size 3, where setEmojiText uses the default of
                // 2.
                val text = EmojiHandler.getOrCreate(requireContext()).createSpannedText(parent.context, emoji, 3)
                sendAction(AddEmojiAction(text))
            }
        }

    }
}
