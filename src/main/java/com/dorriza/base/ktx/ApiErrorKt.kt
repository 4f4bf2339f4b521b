/*
 * Encodes an error prefix and an HTTP status code into one string, and decodes them again. It also
 * turns an ApiError into a toast or a tip dialog, and builds confirmation dialogs. formatError
 * produces the string that getPrefix and parseErrorCode split apart.
 */
package com.dorriza.base.ktx

import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.base.utils.showLongToast
import com.dorriza.base.utils.showShortToast
import retrofit2.Response
import java.util.UUID

/**
 * The separator is random for each process start, so an encoded string can only be decoded in the
 * process that built it.
 */
private val SEPARATOR: String = UUID.randomUUID().toString()

/**
 * If the separator is absent, split yields one element, so the whole string comes back as the
 * prefix.
 */
fun String?.getPrefix(): String? {
    return this?.split(SEPARATOR)?.get(0)
}

fun String?.parseErrorCode(): Int? {
    val pair = this?.split(SEPARATOR)
    // For example, "Timeout" + SEPARATOR + "504" splits into two parts and gives 504. A missing or
    // empty code gives null, and a non-numeric code makes toInt throw.
    return if (pair != null && pair.size == 2 && pair[1].isNotEmpty()) {
        pair[1].toInt()
    } else {
        null
    }
}

fun formatError(response: Response<*>, prefix: String?): String {
    // A null prefix is concatenated as the text "null".
    return prefix + SEPARATOR + response.code()
}

fun showConfirmationDialog(
        title: CharSequence,
        message: CharSequence,
        positive: (() -> Unit)? = null
): ConfirmationDialog {
    // Confirming runs positive and returns true; cancelCallback stays null.
    return newDialog<ConfirmationDialog>().apply {
        submitCheck = {
            positive?.invoke()
            true
        }
        cancelCallback = null
        titleText = title
        remarkText = message
    }
}

fun Fragment.showError(error: ApiError) {
    activity?.showError(error)
}

/**
 * Success and unLogin errors show nothing. Any other error becomes a toast or a tip, depending on
 * message length and duration.
 */
fun FragmentActivity.showError(error: ApiError) {
    //如果为error默认提示
    if (error.error != ErrorCode.success) {
        if (error.error == ErrorCode.unLogin) {
            return
        }
        //报错弹窗
        var msg = error.error.remark
        // The length is taken from the raw remark before any resource-id conversion, so the
        // translated text does not decide between toast and tip.
        val length = msg.length
        //提示ID的首先转换
        if (error.error.isIds) {
            // When isIds is set, the remark is treated as a string resource name and resolved to
            // its localized text.
            msg = this.getString2(this.getStringId(error.error.remark))
        }
        // Short messages, under 32 characters, become a toast if duration is LENGTH_SHORT or
        // LENGTH_LONG, and otherwise a tip. Longer messages always become a tip. An empty short
        // message is dropped.
        if (length < 32) {
            if (TextUtils.isEmpty(msg)) {
                return
            }
            when (error.duration) {
                Toast.LENGTH_SHORT -> showShortToast(msg)
                Toast.LENGTH_LONG -> showLongToast(msg)
                else -> showTip(message = msg)
            }
        } else {
            showTip(message = msg)
        }
    }
}
