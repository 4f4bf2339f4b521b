/*
 * Data binding adapters for TextViews: link-enabled text, compound drawable tint, follow-state
 * labels, HTML text with a link color, and a throttled click that opens a user page.
 * setTextWithColor resolves a color from a hex string or a resource name and passes it to
 * EditUtils.remodelHtml, whose link spans respond to taps because LinkMovementMethod is set on the
 * view.
 */
package com.dorriza.content.viewBindingAdapter

import android.graphics.Color
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.getColorId
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.openRouteGlobal
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.toPagePath
import com.dorriza.content.R
import com.dorriza.content.model.FollowStyle
import com.dorriza.content.model.enumType.FollowStatus
import com.dorriza.content.utils.EditUtils

@BindingAdapter("linkText")
fun setLinkText(view: TextView, content: CharSequence) {
    // LinkMovementMethod is needed for ClickableSpans in content to receive taps.
    view.movementMethod = LinkMovementMethod.getInstance()
    view.text = content
}

@BindingAdapter("app:drawableTint")
fun setTint(view: TextView, tint: Int) {
    TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(tint))
}

@BindingAdapter("status", "followStyle")
fun setFollowStatus(view: TextView, status: FollowStatus?, style: FollowStyle?) {
    // Nothing changes until both bound values are non-null, so the view keeps its previous text.
    if (status == null) return
    if (style == null) return
    // The when covers every FollowStatus value, mapping each state to its label before
    // style.setStyle receives it.
    val res = when (status) {
        FollowStatus.none -> getString2(view.context, R.string.content_follow_no)
        FollowStatus.follow_me -> getString2(view.context, R.string.content_follow_me)
        FollowStatus.follow_other -> getString2(view.context, R.string.content_follow_other)
        FollowStatus.both -> getString2(view.context, R.string.content_follow_both)
    }
    style.setStyle(status, res, view)

}

@BindingAdapter("style","color")
fun setTextWithColor(view: TextView, str: String?, color: String?) {
    if (str.isNullOrEmpty()) {
        return
    }
    // A leading # means a hex value such as #FF0000 for Color.parseColor; any other non-empty
    // value is looked up as a color resource name.
    val resColor = if (color.isNullOrEmpty()) null else if (color.startsWith("#")) {
        Color.parseColor(color)
    } else {
//        从资源里面取值
        getColor(view.context, view.context.getColorId(color))
    }

    val spanned = EditUtils.remodelHtml(str, resColor)
    view.movementMethod = LinkMovementMethod.getInstance()
    view.text = spanned
}

@BindingAdapter("colorAttrText")
fun setTextColor(view: TextView, @ColorInt color: Int) {
    view.setTextColor(color)
}

@BindingAdapter("userClick", "disabled", requireAll = false)
fun bindUserClick(view: View, userId: Long, disabled: Boolean?) {
    view.setThrottledClick {
        // disabled is optional because requireAll is false, and null counts as enabled; the check
        // runs on each click, not at binding time.
        if (disabled != true) {
            openRouteGlobal("/content/user-page".toPagePath() + "?id=$userId")
        }
    }
}
