/*
 * Shows the FAQ as one flat list. The model's helps feed rows, the full list including hidden
 * answers. showRows asks the model for the visible subset and refills the adapter. A tap toggles
 * the tapped row in place through the model, then the list is rebuilt from rows again.
 */
package com.dorriza.app.ui.fragment.qa

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorriza.app.R
import com.dorriza.app.databinding.AppFragmentFqaBinding
import com.dorriza.app.databinding.AppViewItemHelpChildBinding
import com.dorriza.app.model.FAQItem
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * The help (FAQ) page: groups with their questions; tapping a question shows or hides its answer.
 */
@Route(path = "/app/faq-page")
@AndroidEntryPoint
open class FAQFragment : Hilt_FAQFragment() {
    val viewModel by viewModels<FAQModel>()
    private val binding: AppFragmentFqaBinding by dataBinding(R.layout.app_fragment_fqa)
    /**
     * Holds every row, answers included, while adapter.items holds only the visible ones, so the
     * two can differ in length.
     */
    private var rows: List<FAQItem> = emptyList()

    val adapter = object : RecycleAdapter<FAQItem>() {
        override fun getViewType(position: Int, item: FAQItem?): Int {
            // A null item, or any type other than 0 and 1, gets the answer layout.
            return when (item?.type) {
                0 -> R.layout.app_view_item_help_group
                1 -> R.layout.app_view_item_help_child
                else -> R.layout.app_view_item_help_sub_child
            }
        }

        override fun bindItem(binding: ViewDataBinding, item: FAQItem?, position: Int) {
            super.bindItem(binding, item, position)
            // The arrow of a question points down while its answer is shown.
            (binding as? AppViewItemHelpChildBinding)?.icon?.rotation = if (item?.isExpand == true) 90f else 0f
        }
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        binding.fqaList.layoutManager = LinearLayoutManager(requireContext())
        binding.fqaList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.items.getOrNull(position) ?: return@setOnItemClickListener
            viewModel.toggle(rows, item)
            showRows()
        }
        viewModel.helps.observe(this) {
            rows = it ?: emptyList()
            showRows()
        }
    }

    private fun showRows() {
        // Rebuilds from scratch each time instead of inserting or removing single rows.
        adapter.items.clear()
        adapter.items.addAll(viewModel.visibleRows(rows))
        adapter.refresh()
    }
}
