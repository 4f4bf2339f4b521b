package com.dorriza.base.ktx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Helpers the im module (chat manager, DAOs, session and chat screens) calls.

/** Runs [block] on the IO dispatcher and returns its value; errors propagate to the caller. */
suspend fun <T> withIOContext(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.IO, block)

/** [text] with [bitmap] drawn over the characters from [start] to [end], centred on the line. */
fun setImageSpan(text: CharSequence, context: Context, bitmap: Bitmap, start: Int, end: Int): CharSequence {
    return SpannableString(text).apply {
        setSpan(JbImageSpan(context, bitmap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * This text with the characters from [start] to [end] as a link in [color] that runs [onClick]
 * (the TextView showing it needs LinkMovementMethod).
 */
fun CharSequence.applyClickSpan(start: Int, end: Int, color: Int?, onClick: (View) -> Unit): CharSequence {
    return SpannableString(this).apply {
        setSpan(object : ClickSpan(this, color, false) {
            override fun onClick(widget: View) {
                onClick(widget)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** True when the touch of [ev] lies outside every one of [views] (screen coordinates). */
fun isTouchOutsideViews(views: List<View>, ev: MotionEvent): Boolean {
    val location = IntArray(2)
    return views.none {
        it.getLocationOnScreen(location)
        Rect(location[0], location[1], location[0] + it.width, location[1] + it.height)
            .contains(ev.rawX.toInt(), ev.rawY.toInt())
    }
}

/** This text without the matches of [regex] (blank characters by default). */
fun String.removeRegexMatches(regex: Regex = Regex("\\s")): String = replace(regex, "")

/**
 * Runs [body] when this view is tapped twice within [interval] ms. It watches the touches and
 * leaves each tap to the view's click listener.
 */
fun View.setOnDoubleClick(interval: Long = 300L, body: (View) -> Unit) {
    var lastClick = 0L
    setOnTouchListener { view, event ->
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val now = event.eventTime
            if (now - lastClick <= interval) {
                lastClick = 0L
                body(view)
            } else {
                lastClick = now
            }
        }
        false
    }
}

/** Shows [message] as a toast (the message form of [showToast]). */
fun androidx.fragment.app.Fragment.showMessage(message: CharSequence?) = showToast(message)

/** Opens [url] by its [type] from [navigator] (the fragment that starts the navigation). */
fun startWithNavigator(navigator: androidx.fragment.app.Fragment, url: String?, type: String) =
    navigator.routeFromFragment(url, type)

/** The status-bar insets type of [androidx.core.view.WindowInsetsCompat]. */
fun statusBar(): Int = androidx.core.view.WindowInsetsCompat.Type.statusBars()

/** The navigation-bar insets type of [androidx.core.view.WindowInsetsCompat]. */
fun navigationBar(): Int = androidx.core.view.WindowInsetsCompat.Type.navigationBars()

/**
 * Deletes what stands before the cursor of [editText]: a whole image span (an emoji) when the
 * cursor is at its end, else one character (both halves of a surrogate pair, such as an emoji
 * typed as text).
 */
fun deleteSpanAtCursor(editText: android.widget.EditText) {
    val text = editText.text ?: return
    val end = editText.selectionStart
    if (end <= 0) return
    val span = text.getSpans(end, end, android.text.style.ReplacementSpan::class.java)
        .firstOrNull { text.getSpanEnd(it) == end }
    text.delete(span?.let { text.getSpanStart(it) } ?: Character.offsetByCodePoints(text, end, -1), end)
}
