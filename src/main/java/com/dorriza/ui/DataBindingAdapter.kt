/*
 * Data-binding adapters that set the visibility, size, margins, tint and text of icon, text and
 * badge views from layout attributes. A Context helper reads the system status bar height. The two
 * status-bar adapters call getStatusBarHeight and add its result to the bound value. Several
 * adapters cast the view's layout params to a specific type, so the view must sit in a parent that
 * produces that type.
 */
package com.dorriza.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.dorriza.base.ktx.getColorCompat
import com.dorriza.base.ktx.getDimension2
import com.dorriza.base.utils.dpToPx
import com.dorriza.base.utils.intDpToPixels

/**
 * Removing the tint list lets the drawable show its own colors; setTintColor calls this for its -1
 * case.
 */
private fun clearImageTint(img: ImageView) {
    img.imageTintList = null
}

/**
 * 获取状态栏高度
 *
 * @param context
 * context
 * @return 状态栏高度
 */
fun Context.getStatusBarHeight(): Int {
    // Stays 0 when the platform has no status_bar_height dimen, because getIdentifier then returns
    // 0 and the read is skipped.
    var statusBarHeight = 0
    val resourceId = resources.getIdentifier(
        "status_bar_height",
        "dimen", "android"
    )
    if (resourceId > 0) {
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
    }
    return statusBarHeight
}

/**
 * With requireAll false, any subset of the four attributes may be bound, and missing ones arrive
 * as null.
 */
@BindingAdapter(value = ["icon", "iconGif", "tint", "title"], requireAll = false)
fun bindIcon(
    view: ImageView, @DrawableRes icon: Int?,
    iconGif: Boolean?,
    @ColorInt tintColor: Int?,
    title: String?
) {
    // No icon hides the view and leaves its layout params, image and tint untouched.
    if (icon == null) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        // Without a title the icon keeps its size and gets only a 5dp top margin; with a title it
        // is forced to 30dp by 30dp and its margin is left as is. The cast throws unless the
        // parent supplies margin layout params.
        if (title.isNullOrEmpty()) {
            val layoutParams = view.layoutParams as MarginLayoutParams
            layoutParams.topMargin = 5.intDpToPixels()
            view.layoutParams = layoutParams
        } else {
            val layoutParams = view.layoutParams as MarginLayoutParams
            layoutParams.height = 30.intDpToPixels()
            layoutParams.width = 30.intDpToPixels()
            view.layoutParams = layoutParams
        }
        // Only a non-null true value loads the icon through Glide as an animated GIF, and that
        // branch applies no tint. A null tintColor clears nothing, so a tint set earlier stays on
        // the view.
        if (iconGif == true) {
            Glide.with(view).asGif().load(icon).into(view)
        } else {
            view.setImageResource(icon)
            if (tintColor != null) {
                view.imageTintList = ColorStateList.valueOf(tintColor)
            }
        }

    }
}

/**
 * Both attributes are required. For example, height 56 with a 24 px status bar gives 80, and
 * withStatusBar false keeps 56. The value is used as pixels and replaces the layout height.
 */
@BindingAdapter(value = ["heightWithStatusBar", "withStatusBar"])
fun setHeightWithStatusBar(view: View, height: Int, withStatusBar: Boolean) {
    val context = view.context
    // 获取状态栏高度
    val statusBarHeight = context.getStatusBarHeight()
    var newHeight = height
    if (withStatusBar) {
        // 增加适当的高度
        newHeight += statusBarHeight
    }
    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
    layoutParams.height = newHeight
    view.layoutParams = layoutParams
}

/**
 * Same sum as setHeightWithStatusBar, but it is applied as the minimum height, so the view can
 * still grow past it.
 */
@BindingAdapter(value = ["minHeightWithStatusBar", "withStatusBar"])
fun setMinHeightWithStatusBar(view: View, minHeight: Int, withStatusBar: Boolean) {
    val context = view.context
    // 获取状态栏高度
    val statusBarHeight = context.getStatusBarHeight()
    var newHeight = minHeight
    if (withStatusBar) {
        // 增加适当的高度
        newHeight += statusBarHeight
    }
    view.minimumHeight = newHeight
}

@BindingAdapter(value = ["textStyle", "textSize"])
fun setTextStyle(
    view: TextView,
    @StyleRes textStyle: Int?,
    @DimenRes textSize: Int?
) {
    val context = view.context
    // Only whether textSize is null matters here: non-null selects text_min10 and null selects
    // text_title, and either is applied in pixels.
    if (textSize != null) {
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.getDimension2(R.dimen.text_min10).toFloat()
        )
    } else {
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.getDimension2(R.dimen.text_title).toFloat()
        )
    }
    // The textStyle id goes through getColorCompat and the result becomes the text color; null
    // leaves the color unchanged.
    if (textStyle != null) {
        view.setTextColor(context.getColorCompat(textStyle))
    }
}

/**
 * Every value other than -1, including 0, is applied as a single tint for all states.
 */
@BindingAdapter("bind_drawableTint")
fun setTintColor(view: ImageView, @ColorInt tintColor: Int) {
    // -1 表示不着色
    if (tintColor != -1) {
        view.imageTintList = ColorStateList.valueOf(tintColor)
    } else {
        clearImageTint(view)
    }
}

@BindingAdapter(value = ["badgeCount", "icon", "title"])
fun setBadgeCount(
    view: TextView, count: Int, @DrawableRes icon: Int?, title: String?
) {
    // Visibility is decided first, so a zero count hides the view but still runs the text and
    // positioning steps below.
    if (count == 0) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
    // Int.MAX_VALUE turns the badge into a 7dp dot with no text and returns before the circle
    // positioning.
    if (count == Int.MAX_VALUE) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = dpToPx(7f)
        layoutParams.height = dpToPx(7f)
        view.layoutParams = layoutParams
        return
    } else if (count < 10000) {
        view.text = count.toString()
    } else {
        view.text = "•••"
    }
    // Only a badge without an icon is re-anchored, on a circle 17dp out at 60 degrees. It circles
    // the icon view when there is no title and the nav text view otherwise. The cast requires a
    // ConstraintLayout parent.
    if (icon == null) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        if (title.isNullOrEmpty()) {
            layoutParams.circleConstraint = R.id.icon
        } else {
            layoutParams.circleConstraint = R.id.navText
        }
        layoutParams.circleAngle = 60f
        layoutParams.circleRadius = dpToPx(17f)
        view.layoutParams = layoutParams
    }
}
