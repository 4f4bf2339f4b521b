/*
 * Shows a cycling banner pager of Category items with an indicator, laid out and styled from a
 * BannerConfig that BannerModel looks up by the config key in the cell's extras. onReceiveExtra
 * must run first so that the config and the request parameters are set. onCreateContent then
 * applies margins, padding, indicator styling and placement, builds the CyclicControl, and
 * observes the banner list, feeding successful results into the adapter. Each page binds its
 * image, card corner radius and background from the same config, and a throttled tap opens that
 * page's category. Autoplay is stopped in onPause and restarted in onResume unless the configured
 * interval is 0.
 */
package com.dorriza.app.ui.cell.banner

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager

import com.jalvolix.cyclicdecor.CyclicControl
import com.jalvolix.cyclicdecor.adapter.CyclicDBAdapter
import com.dorriza.app.AppConfig
import com.dorriza.app.R
import com.dorriza.app.databinding.AppCellBannerBinding
import com.dorriza.app.ktx.toGravity
import com.dorriza.app.model.BannerConfig
import com.dorriza.app.model.Category
import com.dorriza.base.ktx.colorOf
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.base.viewBinding.bindingAdapter.loadImageWithEngine

import kotlin.reflect.full.createInstance

/**
 * banner内容
 */
@Route(path = "/app/banner-cell")
open class BannerCell : BaseCell() {
    val viewModel by viewModels<BannerModel>()
    val binding: AppCellBannerBinding by dataBindingDelegate(R.layout.app_cell_banner)
    /**
     * Set only at the end of onCreateContent, so before that point the start and stop calls in
     * onResume and onPause do nothing.
     */
    private var cyclicControl: CyclicControl? = null
    val adapter: CyclicDBAdapter<Category> by lazy {
        object : CyclicDBAdapter<Category>() {
            override fun getLayoutId(position: Int): Int {
                // Every page uses the single item layout from the config, whatever its position.
                return viewModel.getConfig().bannerItem
            }

            override fun onBind(
                binding: ViewDataBinding?,
                category: Category?,
                position: Int
            ) {
                super.onBind(binding, category, position)

                val bannerImageView: ImageView? = binding?.root?.findViewById(R.id.app_banner_item)
                val bannerLayout: CardView? = binding?.root?.findViewById(R.id.banner_layout)

                // The lookups by id return null when the configured item layout lacks these views,
                // so that part of the styling is skipped instead of failing.
                if (bannerLayout != null) {
                    bannerLayout.radius = viewModel.getConfig().radius.toFloat()
                    bannerLayout.setCardBackgroundColor(
                        colorOf(
                            viewModel.getConfig().background
                        )
                    )
                }

                if (bannerImageView != null) {
                    // A null scaleType keeps the scale type already set by the item layout.
                    viewModel.getConfig().scaleType?.let {
                        bannerImageView.scaleType = it
                    }
                    // A null cover is passed as an empty string, with the config's placeholder
                    // given alongside it.
                    bannerImageView.loadImageWithEngine(
                        category?.cover ?: "",
                        placeName = viewModel.getConfig().placeHolder
                    )
                }
                //处理点击
                binding?.root?.setThrottledClick {
                    category?.let { openCategory(it) }
                }
            }
        }
    }

    /**
     * Open so subclasses can route taps elsewhere; by default the category goes to AppConfig
     * together with this cell and its child fragment manager.
     */
    open fun openCategory(category: Category) {
        AppConfig.openCategory(this, childFragmentManager, category)
    }

    override fun onCreateContent(rootView: View, savedInstanceState: Bundle?) {
        // Read through the open getBannerConfig, so an override in a subclass also controls
        // layout, the indicator and autoplay.
        val config = getBannerConfig()
        val control = CyclicControl.Builder(binding.bannerPager)
        control.setAdapter(adapter)
        control.setIndicator(binding.indicator)
        binding.rootLayout.setBackgroundResource(config.background)
        // The config's height and margins are written onto the content's existing params, which
        // are then reassigned so the view lays out again with them.
        val contentLp = (binding.bannerContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = config.height
            marginStart = config.marginStart
            marginEnd = config.marginEnd
            topMargin = config.marginTop
            bottomMargin = config.marginBottom
        }

        binding.bannerContent.layoutParams = contentLp
        binding.bannerPager.setPadding(config.paddingStart, 0, config.paddingEnd, 0)
        val indicator = binding.indicator
        // A color of -1 counts as unset and keeps the indicator's current color.
        config.selectColor.takeIf { it != -1 }?.also { selectColor ->
            indicator.selectColor = selectColor
        }
        config.defaultColor.takeIf { it != -1 }?.also { defaultColor ->
            indicator.defaultColor = defaultColor
        }
        indicator.gravity = config.gravity.toGravity()
        // Circle mode forces rounded ends and ignores isExtremityRound and itemWidth, so only
        // itemHeight applies to it.
        if (config.isCircle) {
            indicator.isExtremityRound = true
            indicator.shape = 3
        } else {
            indicator.isExtremityRound = config.isExtremityRound
            indicator.shape = 4
        }
        indicator.itemHeight = config.itemHeight
        if (!config.isCircle) {
            indicator.itemWidth = config.itemWidth
        }
        // Inner mode pins the content to the parent's bottom and places the indicator over it, 3dp
        // above the content's bottom edge. Otherwise the content sits above the indicator, which
        // is pinned to the parent's bottom. Each branch clears the opposite bottom constraint of
        // the content so that only one applies.
        if (config.isInner) {
            (binding.bannerContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                binding.bannerContent.layoutParams = this
            }
            (binding.indicator.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToBottom = R.id.bannerContent
                bottomMargin = intDpToPixels(3)
                binding.indicator.layoutParams = this
            }
        } else {
            (binding.bannerContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToTop = R.id.indicator
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                binding.bannerContent.layoutParams = this
            }
            (binding.indicator.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                binding.indicator.layoutParams = this
            }
        }
        binding.indicator.visibility = if (config.showIndicator) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // An interval of 0 turns autoplay off; any other value is used as the autoplay interval.
        if (config.automatic == 0) {
            control.setAutoPlay(false)
        } else {
            control.setAutoPlayInterval(config.automatic)
        }
        control.setScrollable(false)
        // The configured class must have a no-argument constructor and implement
        // ViewPager.PageTransformer; otherwise createInstance or the cast throws.
        config.transformer?.kotlin?.createInstance()?.let {
            binding.bannerPager.setPageTransformer(false, it as ViewPager.PageTransformer)
        }
        cyclicControl = control.build()
        // Only the success case is handled. A null or empty list also hides the indicator,
        // overriding showIndicator.
        viewModel.getBanners().observeResource(this) {
            onSuccess {
                viewModel.setCategories(it)
                adapter.setData(it)
                if (it.isNullOrEmpty()) {
                    binding.indicator.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Open hook; by default it returns the config that BannerModel resolved from the extras.
     */
    open fun getBannerConfig(): BannerConfig {
        return viewModel.getConfig()
    }

    override fun onPause() {
        super.onPause()
        this.cyclicControl?.stop()
    }

    override fun onResume() {
        super.onResume()

        // With autoplay off, the pager is not restarted on resume.
        if (getBannerConfig().automatic == 0) {
            return
        }
        this.cyclicControl?.start()
    }


    override fun onReceiveExtra(extra: Bundle) {
        super.onReceiveExtra(extra)
        viewModel.readExtras(extra)
    }
}
