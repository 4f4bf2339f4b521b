/*
 * Adapter layer of extension and free functions that the user screens call under their own names,
 * nearly all forwarding to base helpers. It covers API calls wrapped into a Resource, result
 * mapping, page results and closing, resource, toast and log shortcuts, lifecycle launches and
 * span builders. Several names are plain aliases of one another, so the behaviour lives in the
 * functions they call. Forms that go through activity do nothing when detached, while those
 * through requireContext or requireActivity throw.
 */
package com.dorriza.base.ktx

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.utils.missingPermissionsOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Helpers the user and role screens and repos call (login, password, profile, identities).

/** Runs an API call off the main thread; a thrown error becomes an ERROR Resource. */
suspend fun <T> withSafeContext(g: suspend CoroutineScope.() -> Result<T>): Resource<T> = withApiContext(g = g)

/** [result] with its data mapped by [block]; code, message and server time are kept. */
fun <T, R> convertResult(result: Result<T>, block: (T) -> R): Result<R> = Result<R>().also {
    it.code = result.code
    it.message = result.message
    it.serverTime = result.serverTime
    // Example: code 200, message "ok" and data 5 mapped by { it * 2 } gives code 200, message "ok"
    // and data 10; with null data, block is skipped and the new Result keeps its own data.
    if (result.data != null) it.data = block(result.data)
}

/** Sets [resultCode] (default OK) as the page's result. */
fun Fragment.backWithCode(resultCode: Int = Activity.RESULT_OK) {
    // Only sets the result; nothing here closes the page.
    activity?.setResult(resultCode)
}

/**
 * Closes the page this fragment shows: its activity finishes and returns the result set (a step of
 * a nav graph closes the whole page, not only the step).
 */
fun Fragment.finishPage() = finishActivity()

/** Finishes the activity hosting this fragment. */
fun Fragment.finishActivity() {
    activity?.finish()
}

/**
 * The color aliases here all resolve to colorOf.
 */
fun Fragment.getColorRes(@ColorRes id: Int): Int = colorOf(id)
fun Fragment.getFragmentColor(@ColorRes id: Int): Int = colorOf(id)
/**
 * The string aliases from here on go through getStringRes, which needs an attached fragment and
 * throws otherwise.
 */
fun Fragment.getStringCompat(@StringRes id: Int): String = getStringRes(id)
fun Fragment.getStringOf(@StringRes id: Int): String = getStringRes(id)
fun Fragment.stringRes(@StringRes id: Int): String = getStringRes(id)

fun Fragment.showFragmentToast(message: CharSequence?) = showToast(message)

/** Shows [message] to the user (e.g. why a permission is needed). */
fun Fragment.setMessage(message: CharSequence?) = showToast(message)

/** Tells the user that logging in (switching identity) failed. */
fun Fragment.showLoginError() = showToast("登录失败，请重试")

/**
 * Both launch in lifecycleScope, cancelled when the owner is destroyed, the same as
 * lifecycleLaunch.
 */
fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)
fun LifecycleOwner.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

inline fun <R> Any.logw(value: R) = logWarn(value)

/**
 * The throttle interval is whatever setThrottledClick uses by default.
 */
fun View.onThrottledClick(block: (View) -> Unit) = setThrottledClick(block = block)

/** [text] coloured [color] from index [start] on. */
fun colorSpan(text: CharSequence, @ColorInt color: Int, start: Int = 0): SpannableString = text.colorText(color, start)

/** The string array [arrayId] of [context]. */
fun getStringArray2(context: android.content.Context, arrayId: Int): Array<String> = context.getStringArray2(arrayId)

/** The whole text clickable, calling [onClick]. */
fun CharSequence.setClickableSpan(onClick: (View) -> Unit): SpannableString = SpannableString(this).apply {
    // A plain ClickableSpan draws in the TextView's link colour with an underline, and it needs
    // LinkMovementMethod on the TextView to react to taps.
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick(widget)
    }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun BaseFragment.setFragmentLayout(@LayoutRes layoutId: Int) = setContentLayout(layoutId)

fun <T : ViewDataBinding> BaseFragment.bindLayout(@LayoutRes layoutId: Int) = dataBinding<T>(layoutId)

/** A new dialog of type [T] with [arguments]; the caller shows it. */
inline fun <reified T : DialogFragment> showDialog(noinline arguments: (android.os.Bundle.() -> Unit)? = null): T =
    createDialog(T::class, arguments)

/** Logs [value] as an error under [target]'s class name. */
fun logError(target: Any, value: Any?) = target.logError(value)

/** Logs [value] at debug level under [target]'s class name. */
fun logDebug(target: Any, value: Any?) = target.logDebug(value)

/** Sets [resultCode] and [data] as the result of the page this fragment shows. */
fun Fragment.setResult(resultCode: Int, data: android.content.Intent?) {
    // Same as finishWithResult: the result is set but the page stays open.
    activity?.setResult(resultCode, data)
}

/**
 * BaseFragment's requestMissingPermissions for a dialog: asks for the first of [permissions] the
 * host activity has not granted; with none missing nothing is asked.
 */
fun com.dorriza.base.ui.dialog.BaseDialogFragment.requestMissingPermissions(vararg permissions: String) {
    // Only the first missing permission is asked, and the empty callback ignores the answer, so
    // the remaining ones need another call; requireActivity throws when the dialog is detached.
    requireActivity().missingPermissionsOf(arrayOf(*permissions)).firstOrNull()?.let { requestPermission(it) {} }
}
