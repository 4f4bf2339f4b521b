/*
 * Converts between Date and text for the pickers, and pairs an hour and a minute item into a
 * TimeModel. Every call builds its own SimpleDateFormat in the default locale, so no formatter is
 * shared between calls.
 */
package com.contrarywind.ktx

import com.contrarywind.model.Time
import com.contrarywind.model.TimeModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats as "yyyy-MM-dd".
 */
fun Date.formatDate(): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)
}

/**
 * Formats as "HH:mm".
 */
fun formatTime(date: Date): String {
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
}

/**
 * Lenient parse, so fields without zero padding or out of range roll over; null when the text does
 * not match the pattern.
 */
fun String.parseDateLenient(pattern: String): Date? {
    return try {
        // With leniency, a month of 13 rolls into January of the following year instead of
        // failing.
        SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = true }.parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun toTimeModel(hour: Time, minute: Time): TimeModel {
    return TimeModel(hour, minute)
}
