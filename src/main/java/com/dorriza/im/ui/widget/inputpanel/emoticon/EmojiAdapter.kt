/*
 * Shows a text in a TextView as a single emoji image when the whole text is the name of an emoji
 * asset, and as plain text otherwise.
 */
package com.dorriza.im.ui.widget.inputpanel.emoticon

import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import com.dorriza.im.ui.widget.inputpanel.emoticon.emoji.EmojiHandler

fun setEmojiText(view: TextView, text: String?) {
    val emojiHandler = EmojiHandler.getOrCreate(view.context)
    val span = emojiHandler.createDefaultSpan(view.context, text ?: "")
    // A null span means no asset file has this name or its bitmap could not be decoded.
    if (span == null) {
        view.text = text
    } else {
        val sb = SpannableString(text)
        // The span covers the entire string, because the whole text is taken as one emoji name.
        sb.setSpan(span, 0, sb.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        view.text = sb
    }
}
