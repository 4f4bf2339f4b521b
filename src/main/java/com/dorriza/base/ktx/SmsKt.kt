/*
 * Builds a SmsCodeDownTimer bound to a TextView. The helper itself only renames the theme flag to
 * the timer's isBackground option and passes the callback through.
 */
package com.dorriza.base.ktx

import android.widget.TextView
import com.dorriza.base.utils.SmsCodeDownTimer

/**
 * The sms-code countdown shown on this button, kept under [downKey] so a running countdown
 * survives the screen being recreated. On a button with a background ([isDarkTheme]) the
 * background is dimmed instead of the text; [callback] gets 1 while disabled and 0 when enabled.
 */
fun TextView.createSmsCodeTimer(
    downKey: String,
    isDarkTheme: Boolean = false,
    callback: ((Int) -> Unit)? = null
): SmsCodeDownTimer {
    return SmsCodeDownTimer(this, downKey, isBackground = isDarkTheme, callback = callback)
}
