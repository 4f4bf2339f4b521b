/*
 * Builds clickable spans: one that turns a whole text into a link, and one that links named
 * protocol titles inside a TextView's text to the web-page route. The second installs the movement
 * method itself.
 */
package com.dorriza.base.ktx

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.dorriza.base.buildPagePath

/**
 * This text as a link that runs [onClick] (the TextView showing it needs LinkMovementMethod).
 */
fun CharSequence.clickableText(
    @ColorInt color: Int? = null,
    isUnderLine: Boolean = false,
    onClick: () -> Unit
): SpannableString {
    // The span runs from 0 to length, so every character of the text is clickable.
    return SpannableString(this).apply {
        setSpan(object : ClickSpan(this, color, isUnderLine) {
            override fun onClick(widget: View) {
                onClick()
            }
        }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Shows [text] with each protocol name of [links] (name to document key) as a link in
 * [linkColor] that opens that document in the web page.
 */
fun TextView.setLinkText(
    text: CharSequence,
    @ColorInt linkColor: Int,
    isUnderLine: Boolean,
    vararg links: Pair<String, String>
) {
    val spannable = SpannableString(text)
    // Only the first occurrence of each name is linked, and a name not found in the text is
    // skipped.
    links.forEach { (name, key) ->
        val start = text.indexOf(name)
        if (start < 0) return@forEach
        spannable.setSpan(object : ClickSpan(name, linkColor, isUnderLine) {
            override fun onClick(widget: View) {
                // key and title are appended to the query exactly as given.
                widget.context.openRoute("/app/webpage-page".buildPagePath() + "?key=$key&title=$name")
            }
        }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight hides the colour flash that LinkMovementMethod otherwise shows on
    // tap.
    highlightColor = Color.TRANSPARENT
}
