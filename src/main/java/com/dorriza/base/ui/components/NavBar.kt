/*
 * A navigation bar built from an inflated layout with a left icon, a title and a right slot that
 * shows text, an icon or a caller-supplied view. Setters change the colors, icons, text and
 * visibility of these child views, and the foreground color resource is applied to all of them at
 * construction. The right text and icon are looked up inside the right container and may be
 * absent, in which case their setters do nothing.
 */
package com.dorriza.base.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.dorriza.base.R
import com.dorriza.base.ktx.getColor as getColorCompat

class NavBar(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private val foregroundColor: Int by lazy { context.getColorCompat(R.color.navBarForeground) }

    private val leftIcon: AppCompatImageView
    private val rightContainer: ViewGroup
    private val rightText: TextView?
    private val rightIcon: AppCompatImageView?
    val titleView: TextView
    private val bar: FrameLayout

    init {
        // Inflating with attachToRoot set to true adds the layout as children of this bar, so the
        // lookups below find its views.
        val view = LayoutInflater.from(context).inflate(R.layout.view_nav, this, true)
        leftIcon = view.findViewById(R.id.ivLeftIcon)
        rightContainer = view.findViewById(R.id.rightContainer)
        rightText = rightContainer.findViewById(R.id.tvRightText)
        rightIcon = rightContainer.findViewById(R.id.ivRightIcon)
        titleView = view.findViewById(R.id.tvNavTitle)
        bar = view.findViewById(R.id.bar)
        // The lazy color is read here, so the resource is resolved during construction.
        setForgetBoundColor(foregroundColor)
    }

    var title: CharSequence?
        get() {
            // Returns a String with leading and trailing characters at or below a space removed,
            // so any styling in the set text is lost.
            return titleView.text.toString().trim { it <= ' ' }
        }
        set(value) {
            titleView.text = value
        }

    fun setBarColor(@ColorInt barColor: Int) {
        bar.setBackgroundColor(barColor)
    }

    /**
     * Applies one color to the left icon, the right icon, the right text and the title.
     */
    fun setForgetBoundColor(@ColorInt foregroundColor: Int) {
        setLeftIconColor(foregroundColor)
        setRightIconColor(foregroundColor)
        setRightTextColor(foregroundColor)
        setTitleColor(foregroundColor)
    }

    fun setLeftIcon(@DrawableRes leftIconRes: Int) {
        this.leftIcon.setImageResource(leftIconRes)
    }

    fun setLeftIconColor(@ColorInt leftIconColor: Int) {
        this.leftIcon.imageTintList = ColorStateList.valueOf(leftIconColor)
    }

    fun setRightIcon(@DrawableRes rightIconRes: Int) {
        rightIcon.takeIf { it != null }?.apply {
            setImageResource(rightIconRes)
            // Showing the icon hides the text only when the icon was not already visible, so the
            // two alternate in the right slot.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                rightText?.visibility = View.GONE
            }
            rightContainer.visibility = View.VISIBLE
        }
    }

    fun setRightIconColor(@ColorInt rightIconColor: Int) {
        rightIcon.takeIf { it != null }?.apply {
            setImageTintList(ColorStateList.valueOf(rightIconColor))
        }
    }

    fun setRightText(rightText: CharSequence?) {
        this.rightText?.apply {
            text = rightText
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                this@NavBar.rightIcon?.visibility = View.GONE
            }
            rightContainer.visibility = View.VISIBLE
        }
    }

    fun setRightTextColor(@ColorInt rightTextColor: Int) {
        rightText?.apply {
            setTextColor(rightTextColor)
        }
    }

    fun setRightView(view: View?) {
        // Removes every existing child, including the text and icon views held in rightText and
        // rightIcon.
        rightContainer.removeAllViews()
        rightContainer.addView(view)
        rightContainer.visibility = View.VISIBLE
    }

    fun setTitleColor(@ColorInt titleColor: Int) {
        titleView.setTextColor(titleColor)
    }

    val leftView: AppCompatImageView
        get() {
            return leftIcon
        }

    val rightView: ViewGroup
        get() {
            return rightContainer
        }
}
