/*
 * Copies values to the system clipboard and reads text back from it, choosing plain text, HTML or
 * URI handling by ClipType.
 */
package com.dorriza.base.ktx

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import java.io.File

fun <T> Context.setClip(
    content: T,
    type: ClipType = TEXT,
    label: String = "label"
) {

    val clipData = when (type) {
        TEXT -> {
            ClipData.newPlainText(
                label,
                content.toString()
            )
        }
        HTML -> {
            // The same string serves as both the plain-text form and the HTML form.
            ClipData.newHtmlText(
                label,
                content.toString(),
                content.toString()
            )
        }
        else -> {

            if (content is String && content.startsWith("content://")) {
                ClipData.newUri(
                    contentResolver,
                    label,
                    Uri.parse(content)
                )
            } else {
                ClipData.newRawUri(
                    label,
                    if (content is File) {
                        Uri.fromFile(content)
                    } else {
                        Uri.parse(content.toString())
                    }
                )
            }

        }
    }


    clipboardManager.setPrimaryClip(clipData)

}


val Context.clipboardManager get() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

fun Context.getClipText(type: ClipType = TEXT): String? {
    var result: String? = null
    if (clipboardManager.hasPrimaryClip()) {
        // Only the first item of the primary clip is read.
        clipboardManager.primaryClip?.getItemAt(0)?.let {
            result = when (type) {
                TEXT -> {
                    it.text.toString()
                }
                HTML -> {
                    it.htmlText
                }
                else -> {
                    it.uri.toString()
                }
            }
        }
    }
    // A missing clip or a null HTML text yields an empty string, not null.
    return result ?: ""
}
