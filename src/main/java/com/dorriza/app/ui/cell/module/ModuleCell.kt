/*
 * Shows a set of categories as a paged grid, with an optional dot-style page indicator, inside a
 * routed cell. Extras reach onReceiveExtra, which has the view model pick a ModuleConfig and
 * column id. onCreateContent then reads that config to style the pager and indicator, and asks the
 * view model for pages sized by its column and row counts. The page adapter writes the first
 * grid's measured height into viewModel.pagerHeight, and this cell applies that height to the
 * pager. The cell's own measured height is passed back through sendResult under "height".
 */
package com.dorriza.app.ui.cell.module

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorriza.app.AppConfig
import com.dorriza.app.R
import com.dorriza.app.databinding.AppCellModuleBinding
import com.dorriza.app.model.Category
import com.dorriza.app.model.ModuleConfig
import com.dorriza.base.ktx.colorOf
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.sendResult
import com.dorriza.base.ktx.runOnGlobalLayout
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.cell.BaseCell

/**
 * 模块
 * */
@Route(path = "/app/module-cell")
open class ModuleCell : BaseCell() {

    /**
     * Public so ModulePageAdapter can write the measured grid height into pagerHeight, which this
     * cell observes.
     */
    val viewModel by viewModels<ModuleModel>()
    val binding by dataBindingDelegate<AppCellModuleBinding>(R.layout.app_cell_module)

    /**
     * Built on first use in onCreateContent; it keeps this cell so pages can read config and send
     * clicks to openCategory.
     */
    private val adapter by lazy {
        ModulePageAdapter(this)
    }

    /**
     * 可以进行重写，自定义模块行为
     * */
    open val config: ModuleConfig
        get() = viewModel.config

    /**
     * 打开分栏
     * */
    open fun openCategory(category: Category) {
        AppConfig.openCategory(this, childFragmentManager, category)
    }

    override fun onCreateContent(rootView: View, savedInstanceState: Bundle?) {

        // Runs on each new height; the margins re-read config at that moment. For example, a
        // height of 480 with marginTop 16 gives a pager 480 tall with a top margin of 16.
        viewModel.pagerHeight.observe(this) {
            val pager = binding.modulePager
            (pager.layoutParams as MarginLayoutParams).let { params ->
                params.height = it
                params.topMargin = config.marginTop
                params.bottomMargin = config.marginBottom
                pager.layoutParams = params
            }
        }

        //将其高度传递出去
        binding.root.runOnGlobalLayout {
            sendResult(bundleOf("height" to binding.root.measuredHeight))
        }

        binding.modulePager.adapter = adapter
        binding.modulePager.addOnPageChangeListener(binding.indicator)
        // Reading config once into a local means every setting below comes from the same object,
        // even if viewModel.config is replaced later.
        val config = this.config


        binding.root.setBackgroundResource(config.background)

        //适配位置;
        binding.indicator.layoutParams = binding.indicator.layoutParams.apply {
            // Assumes the indicator's layout params are MarginLayoutParams; any other type throws
            // ClassCastException here.
            this as MarginLayoutParams
            bottomMargin = config.indicatorBottom
            marginStart = config.indicatorStart
            marginEnd = config.indicatorEnd
        }

        // Without an indicator, its colours and sizes are never applied, though the margins above
        // still are.
        if (config.hasIndicator) {
            binding.indicator.visibility = View.VISIBLE
            binding.indicator.apply {
                defaultColor = this@ModuleCell.colorOf(config.defaultColor)
                selectColor = this@ModuleCell.colorOf(config.selectColor)
                extremityRound = config.isExtremityRound
                gravity = config.gravity
                interval = config.interval
                itemHeight = config.itemHeight
                itemWidth = config.itemWidth
            }
        } else {
            binding.indicator.visibility = View.GONE
        }

        viewModel.loadPages(config.numColumns, config.numRow).observeResource(this) {
            onSuccess { pages ->
                if (pages.isNullOrEmpty()) {
                    return@onSuccess
                }
                // Replaces the items instead of appending, so repeated successes don't duplicate
                // pages.
                adapter.items.clear()
                adapter.items.addAll(pages)
                if (pages.isNullOrEmpty()) {
                    binding.indicator.visibility = View.GONE
                }
                adapter.notifyDataSetChanged()
                // The indicator gets the adapter only after the items are filled, so it sees the
                // full page count.
                binding.indicator.adapter = adapter
            }
        }

    }

    /**
     * Stores the config and column id in the view model; onCreateContent reads them, so they only
     * shape the pager if they arrive first.
     */
    override fun onReceiveExtra(extra: Bundle) {
        super.onReceiveExtra(extra)
        viewModel.loadConfig(extra)
    }

}
