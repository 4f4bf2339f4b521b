/*
 * Holds the display settings for a banner carousel: its size, margins and padding, item layout,
 * placeholder image, background, indicator look, autoplay delay and page transformer. Default
 * sizes are turned from dp into pixels when an instance is built, so the stored numbers are pixel
 * values. It implements Serializable so a whole config can be passed around as one value.
 */
package com.dorriza.app.model

import android.view.Gravity
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dorriza.app.R
import com.dorriza.app.ui.cell.banner.BannerTransformer
import com.dorriza.base.utils.intDpToPixels
import java.io.Serializable

/**
 * The var fields (background, gravity, showIndicator, isCircle, isExtremityRound, isInner) can
 * change after construction; the rest are fixed. The transformer is kept as a Class object, not as
 * a PageTransformer instance.
 */
data class BannerConfig(
    val height: Int = intDpToPixels(130),
    val marginTop: Int = intDpToPixels(10),
    val marginBottom: Int = intDpToPixels(10),
    val marginStart: Int = 0,
    val marginEnd: Int = 0,
    val paddingStart: Int = 0,
    val paddingEnd: Int = 0,
    val bannerItem: Int = R.layout.app_view_item_banner,
    val placeHolder: String = "default_h_img",
    var background: Int = R.color.background,
    val scaleType: ImageView.ScaleType? = null,
    val selectColor: Int = -1,
    val defaultColor: Int = -1,
    val interval: Int = intDpToPixels(5),
    val itemHeight: Int = intDpToPixels(5),
    val itemWidth: Int = intDpToPixels(10),
    val radius: Int = intDpToPixels(0),
    val automatic: Int = 3000,
    var gravity: Int = Gravity.CENTER,
    var showIndicator: Boolean = true,
    var isCircle: Boolean = true,//是否无限循环
    var isExtremityRound: Boolean = true,//是否两端同轨
    var isInner: Boolean = false,//是否内部重叠
    val transformer: Class<out ViewPager.PageTransformer> = BannerTransformer::class.java
) :Serializable {
}
