/*
 * Free-function and extension shims over resource lookups, date fields and span building. The
 * resource forms forward to Context methods; getStringRes uses requireContext and throws when the
 * fragment is detached. The date forms load the Date into a fresh Calendar and read one field, so
 * a March date gives getMonth 3. appendText and setAbsoluteSize build new spannable copies, and
 * setAbsoluteSize passes true so size counts in dp.
 */
package com.dorriza.base.ktx

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import java.util.Calendar
import java.util.Date

/*
 * Helpers com.dorriza.twork calls, in the forms it calls them.
 */

/** [Context.getColor] in the form getColor(context, id). */
fun getColor(context: Context, @ColorRes colorId: Int): Int = context.getColor(colorId)

/** [Context.getDrawable] (base's) in the form getDrawable(context, id). */
fun getDrawable(context: Context, @DrawableRes drawableId: Int): Drawable? = context.getDrawable(drawableId)

/** [Context.getString2] in the form getString2(context, id). */
fun getString2(context: Context, @StringRes stringId: Int): String = context.getString2(stringId)

/** The text of a string resource, from a fragment. */
fun Fragment.getStringRes(@StringRes stringId: Int): String = requireContext().getString2(stringId)

/**
 * A new Calendar per call uses the default time zone and locale, so the same instant can give a
 * different day on a device set to another zone.
 */
private fun Date.field(field: Int): Int = Calendar.getInstance().also { it.time = this }.get(field)

/** Month of the year, 1 to 12 (java.util.Date's own getMonth counts from 0: import this one under an alias). */
fun Date.getMonth(): Int = field(Calendar.MONTH) + 1

/** Day of the month, from 1. */
fun Date.getDayOfMonth(): Int = field(Calendar.DAY_OF_MONTH)

/** Day of the week as Calendar counts it: 1 is Sunday, 7 Saturday. */
fun Date.getDayOfWeek(): Int = field(Calendar.DAY_OF_WEEK)

/** This text followed by [text], keeping the spans of both. */
fun CharSequence.appendText(text: CharSequence): CharSequence = SpannableStringBuilder(this).append(text)

/** This text with the characters from [start] to [end] drawn at [size] dp. */
fun CharSequence.setAbsoluteSize(size: Int, start: Int = 0, end: Int = length): CharSequence =
    SpannableString(this).apply { setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
