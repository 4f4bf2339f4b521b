/*
 * Groups call-name aliases for strings, colours and spans, route and cell loading, closing pages
 * with results, content layouts, events, ConfirmationDialog fields and BaseDialogFragment
 * settings. Many aliases share one target, so those names are interchangeable. The only state is a
 * weak map from each BaseCell to one LiveData of result bundles, created on first use and shared
 * by every result alias for that cell. Events go to a target string, and the event aliases differ
 * only in whose default target they use.
 */
package com.dorriza.base.ktx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.Postcard
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.ui.cell.Cell
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.base.ui.fragments.BaseFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

// Helpers the content module calls under these names; most join to the base helper doing the work.

/** Break/continue signals of a loop walked by hand (ProxyIterable); [owner] is the loop that raised it. */
class ForEach {
    /**
     * The two false arguments turn off suppression and the stack trace, so a signal is cheap to
     * throw as loop control; message and cause are null.
     */
    open class LoopSignal(val owner: ForEach?) : RuntimeException(null, null, false, false)
    /**
     * owner defaults to null when a signal is raised without a ForEach instance.
     */
    class ContinueException(owner: ForEach? = null) : LoopSignal(owner)
    class BreakException(owner: ForEach? = null) : LoopSignal(owner)

    /**
     * The Nothing type makes code after the call unreachable. The signal carries this ForEach as
     * owner, so a handler can tell which loop it targets.
     */
    fun continueLoop(): Nothing = throw ContinueException(this)
    /**
     * Same as continueLoop, with the break signal.
     */
    fun breakLoop(): Nothing = throw BreakException(this)
}

// ---- strings, colours, spans
fun Fragment.getResString(@StringRes id: Int): String = fragmentString(id)
/**
 * getResString, getFragmentString, stringOf and resString all return fragmentString's result.
 */
fun Fragment.getFragmentString(@StringRes id: Int): String = fragmentString(id)
fun Fragment.stringOf(@StringRes id: Int): String = fragmentString(id)
/**
 * getText keeps any styling in the string resource; a detached fragment has no context, so it gets
 * "" instead of an exception.
 */
fun Fragment.getResText(@StringRes id: Int): CharSequence = context?.getText(id) ?: ""
/**
 * resText, textOf and fragmentText are the same call as getResText.
 */
fun Fragment.resText(@StringRes id: Int): CharSequence = getResText(id)
fun Fragment.textOf(@StringRes id: Int): CharSequence = getResText(id)
fun Fragment.fragmentText(@StringRes id: Int): CharSequence = getResText(id)
fun Fragment.fragmentColor(@ColorRes id: Int): Int = colorOf(id)

/**
 * These colour the whole text, because colorText's range defaults to 0 through length;
 * "Hi".colorize(c) spans 0 to 2.
 */
fun CharSequence.colorize(@ColorInt color: Int): SpannableString = colorText(color)
fun CharSequence.withColor(@ColorInt color: Int): SpannableString = colorText(color)
/**
 * Unlike TextView.setTextColor, this changes no view; it returns a new spanned copy to set as
 * text.
 */
fun CharSequence.setTextColor(@ColorInt color: Int): SpannableString = colorText(color)
fun CharSequence.setForegroundColor(@ColorInt color: Int): SpannableString = colorText(color)
fun setSpanColor(text: CharSequence, @ColorInt color: Int): SpannableString = text.colorText(color)

/** This text with an absolute size of [sizeDp] dp on all of it. */
fun CharSequence.setTextSizeSpan(sizeDp: Int): SpannableString = SpannableString(this).apply {
    // The true argument makes the size density-independent: 14 means 14 dp, about 28 pixels on a
    // 2x screen.
    setSpan(AbsoluteSizeSpan(sizeDp, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** This text as a link without underline; [onClick] runs when it is tapped. */
fun CharSequence.setClickSpan(@ColorInt color: Int? = null, onClick: (View) -> Unit): SpannableString =
    SpannableString(this).apply {
        // Taps reach the span only when the TextView showing it has a movement method such as
        // LinkMovementMethod.
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(widget)
            override fun updateDrawState(ds: TextPaint) {
                // With no color given, the paint's linkColor from the view is kept.
                ds.color = color ?: ds.linkColor
                ds.isUnderlineText = false
            }
        }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/** [Date] in [pattern]; null gives "". */
fun Date?.formatDateWithDefaults(pattern: String = "yyyy-MM-dd HH:mm"): String =
    this?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""

// ---- routes
fun Fragment.openRouteFromFragmentDefaults(route: String, intercept: (Postcard.() -> Unit)? = null): Any? =
    openRouteFromFragment(route, intercept = intercept)
/**
 * Java callers see this form as openRouteFromFragmentDefaultsOf.
 */
@JvmName("openRouteFromFragmentDefaultsOf")
fun openRouteFromFragmentDefaults(fragment: Fragment, route: String): Any? = fragment.openRouteFromFragment(route)
fun openRouteGlobalDefaults(route: String): Any? = openRouteGlobal(route)
/**
 * b is passed as bundle; intercept here is a callback taking an ActivityResult, not a Postcard
 * setup as in the other route forms.
 */
fun Fragment.openRouteForResultFromFragmentDefaults(route: String, b: Bundle? = null, intercept: ((androidx.activity.result.ActivityResult) -> Unit)? = null): Any? =
    openRouteForResultFromFragment(route, bundle = b, intercept = intercept)

/**
 * The caller picks T; the route and the optional Postcard setup go unchanged to
 * loadCellInFragment.
 */
fun <T : Cell> Fragment.getCell(route: String, postcard: (Postcard.() -> Unit)? = null): T? =
    loadCellInFragment(route, postcard)

fun Fragment.getDialog(route: String, arguments: (Bundle.() -> Unit)? = null): BaseDialogFragment? =
    createDialogFromRoute(route, arguments)

/**
 * Both load the route through loadCellInFragment with T fixed to Cell.
 */
fun Fragment.resolveRoute(route: String): Any? = loadCellInFragment<Cell>(route)
fun Fragment.createRouteTarget(route: String): Any? = loadCellInFragment<Cell>(route)

/** Adds the fragment of [route] into the view [containerViewId]. */
fun Fragment.loadFragment(route: String, containerViewId: Int): Fragment? = addRouteFragment(route, containerViewId)

fun <T : BaseCell> Fragment.createCell(kClass: KClass<T>, arguments: (Bundle.() -> Unit)? = null): T = addChildCell(kClass, arguments)

/**
 * reified lets newDialog see T's class at the call site, as in
 * newFragmentOf<ConfirmationDialog>(); inline is required for that.
 */
inline fun <reified T : DialogFragment> newFragmentOf(): T = newDialog()
fun <T : DialogFragment> newDialogFragment(kClass: KClass<T>, arguments: (Bundle.() -> Unit)?): T = createDialog(kClass, arguments)

// ---- closing pages and results
fun Fragment.close() = closePage()
/**
 * close, closeFragment, finishFragment, finish and both popFragment forms all call closePage.
 */
fun Fragment.closeFragment() = closePage()
fun Fragment.finishFragment() = closePage()
fun Fragment.finish() = closePage()
fun popFragment(fragment: Fragment) = fragment.closePage()
/**
 * Finishes the page with resultCode, exactly as setResult(Int) below does; it displays nothing.
 */
fun Fragment.showMessage(resultCode: Int) = finishWithResult(resultCode)
fun Fragment.setResult(resultCode: Int) = finishWithResult(resultCode)
/**
 * The bundle becomes a new Intent's extras and the code is always RESULT_OK, so this form cannot
 * report a cancel.
 */
fun Fragment.setResult(data: Bundle) = finishWithResult(Activity.RESULT_OK, Intent().putExtras(data))
fun Fragment.setFragmentResult(resultCode: Int, data: Intent?) = finishWithResult(resultCode, data)

// ---- layouts
fun BaseFragment.setLayoutRes(@LayoutRes layoutId: Int) = setContentLayout(layoutId)
/**
 * setLayoutRes, setLayoutId and layout all use the dialog's setContentLayout, which sizes the
 * window by the layout.
 */
fun BaseDialogFragment.setLayoutRes(@LayoutRes layoutId: Int) = setContentLayout(layoutId)
fun BaseDialogFragment.setLayoutId(@LayoutRes layoutId: Int) = setContentLayout(layoutId)
fun BaseDialogFragment.layout(@LayoutRes layoutId: Int) = setContentLayout(layoutId)
/**
 * A cell uses inflateInto, so its layout is inflated into the container each time that container
 * is created.
 */
fun BaseCell.setCellLayout(@LayoutRes layoutId: Int) = setContainerCallback(inflateInto(layoutId))

/**
 * A binding its fragment places itself (the detail pages' action-bar views): not attached to the
 * content.
 */
fun <T : ViewDataBinding> BaseFragment.createBindingDelegate(@LayoutRes layoutId: Int) = dataBinding<T>(layoutId, false)

// ---- events: an owner's events travel under its own target (EventKt's defaultEventTarget)
fun LifecycleOwner.observeEvent(source: LifecycleOwner?, body: (Bundle) -> Unit) =
    observeEvent((source ?: this).defaultEventTarget(), body)
/**
 * A null activity falls back to this owner's own target, through observeEvent's source ?: this.
 */
fun LifecycleOwner.observeActivityEvent(activity: FragmentActivity?, body: (Bundle) -> Unit) = observeEvent(activity, body)
fun LifecycleOwner.observeParentEvent(parent: Fragment?, body: (Bundle) -> Unit) = observeEvent(parent, body)
fun LifecycleOwner.onEvent(source: LifecycleOwner?, body: (Bundle) -> Unit) = observeEvent(source, body)
/**
 * Listens on this owner's own target, as observeEvent(null, body) would.
 */
fun LifecycleOwner.registerEventBus(body: (Bundle) -> Unit) = observeEvent(defaultEventTarget(), body)

/** Listens on the events sent to this fragment (used on a parent: the parent's events). */
fun Fragment.receiveEvent(body: (Bundle) -> Unit) = observeEvent(defaultEventTarget(), body)

/**
 * Addresses the same target that registerEventBus listens on for this owner.
 */
fun LifecycleOwner.sendEvent(data: Bundle) = sendEvent(defaultEventTarget(), data)
/**
 * A null target sends nothing; otherwise the target is both sender and address, so the caller
 * plays no part.
 */
fun postEvent(target: LifecycleOwner?, bundle: Bundle) { target?.sendEvent(target.defaultEventTarget(), bundle) }
fun FragmentActivity.postEventToActivity(bundle: Bundle) = sendEvent(defaultEventTarget(), bundle)
fun Fragment.postEventToCell(bundle: Bundle) = sendEvent(defaultEventTarget(), bundle)
/**
 * A null target falls back to this fragment's own; pass another owner's defaultEventTarget() to
 * reach that owner.
 */
fun Fragment.sendCellEvent(target: String? = null, data: Bundle) = sendEvent(target ?: defaultEventTarget(), data)
fun Fragment.sendBundle(bundle: Bundle) = sendEvent(defaultEventTarget(), bundle)
/**
 * Drops the event, rather than sending it, while the fragment is not added to an activity.
 */
fun Fragment.updateSafety(bundle: Bundle) { if (isAdded) sendEvent(defaultEventTarget(), bundle) }
fun Fragment.emit(bundle: Bundle) = sendEvent(defaultEventTarget(), bundle)
/**
 * from does the sending, but to's target is the address, so observers registered on to receive it.
 */
fun sendEventTo(from: LifecycleOwner, to: LifecycleOwner, bundle: Bundle) = from.sendEvent(to.defaultEventTarget(), bundle)
fun LifecycleOwner.scopeSend(target: String, bundle: Bundle) = sendEvent(target, bundle)

/**
 * Calls the String-taking sendBroadcast helper, not Context.sendBroadcast, which takes an Intent.
 */
fun Context.sendBroadCast(action: String) = sendBroadcast(action)

fun Fragment.setStatusBarStyle(color: Int) {
    // -1 gives a transparent bar and any other value is used as the colour; with no activity or
    // window, nothing changes.
    activity?.window?.statusBarColor = if (color == -1) Color.TRANSPARENT else color
}

// ---- ConfirmationDialog in the call forms the content screens use (title, message, button texts, confirm action)
@JvmName("setTitleText2")
fun ConfirmationDialog.setTitle(text: CharSequence?) { titleText = text }
/**
 * setTitle, setTitleText, title and dialogTitle all write titleText, so the last call wins.
 */
fun ConfirmationDialog.setTitleText(text: CharSequence?) { titleText = text }
/**
 * On the JVM this setter is named setTitle, like the setTitle function above, whose JvmName keeps
 * the two apart.
 */
var ConfirmationDialog.title: CharSequence?
    get() = titleText
    set(value) { titleText = value }
var ConfirmationDialog.dialogTitle: CharSequence?
    get() = titleText
    set(value) { titleText = value }
@JvmName("setContentText2")
fun ConfirmationDialog.setContent(text: CharSequence) { remarkText = text }
/**
 * The message text is non-null in every form here, unlike the nullable title and button texts.
 */
fun ConfirmationDialog.setContentText(text: CharSequence) { remarkText = text }
/**
 * Its setter takes the JVM name setContent, which is why the setContent function above carries a
 * JvmName.
 */
var ConfirmationDialog.content: CharSequence
    get() = remarkText
    set(value) { remarkText = value }
var ConfirmationDialog.dialogMsg: CharSequence
    get() = remarkText
    set(value) { remarkText = value }
fun ConfirmationDialog.setCancelText(text: CharSequence?) { cancelText = text }
fun ConfirmationDialog.setConfirmText(text: CharSequence?) { confirmText = text }

/** [body] runs on confirm; the dialog closes when it returns true. */
fun ConfirmationDialog.setOnConfirm(body: () -> Boolean) { submitCheck = body }
/**
 * setOnConfirm, setConfirmAction, onConfirmation and setOnConfirmListener all replace the same
 * submitCheck, so only the last one set runs.
 */
fun ConfirmationDialog.setConfirmAction(body: () -> Boolean) { submitCheck = body }
fun ConfirmationDialog.onConfirmation(body: () -> Boolean) { submitCheck = body }
fun ConfirmationDialog.setOnConfirmListener(body: () -> Boolean) { submitCheck = body }

fun <T : DialogFragment> createFragment(kClass: KClass<T>, arguments: (Bundle.() -> Unit)? = null): T = createDialog(kClass, arguments)

// ---- results a cell hands to its host: the host observes dataLiveData, the cell calls sendResult
private val cellResults = java.util.WeakHashMap<BaseCell, androidx.lifecycle.MutableLiveData<Bundle>>()

/**
 * Lookup and creation run under the map's lock, so two threads cannot make two LiveData for one
 * cell. The map holds cells weakly, so an entry goes once nothing else references its cell.
 */
private fun BaseCell.results(): androidx.lifecycle.MutableLiveData<Bundle> =
    synchronized(cellResults) { cellResults.getOrPut(this) { androidx.lifecycle.MutableLiveData<Bundle>() } }

/**
 * Never null despite the type, because results() always returns a LiveData.
 */
val BaseCell.dataLiveData: androidx.lifecycle.LiveData<Bundle>?
    get() = results()

fun BaseCell.sendResult(bundle: Bundle) {
    // setValue must run on the main thread and throws elsewhere. The latest bundle is kept, so an
    // observer added later still receives it.
    results().value = bundle
}

// ---- dialog settings in the call forms the content dialogs use
fun BaseDialogFragment.setDialogGravity(gravity: Int) { setGravity(gravity) }
/**
 * setDialogAnimStyle and setAnimationStyle both write animStyle.
 */
fun BaseDialogFragment.setDialogAnimStyle(style: Int) { animStyle = style }
fun BaseDialogFragment.setAnimationStyle(style: Int) { animStyle = style }
/**
 * STYLE_NORMAL keeps the standard frame and style is the theme; it takes effect only if set before
 * the dialog is created.
 */
fun BaseDialogFragment.setDialogStyle(style: Int) = setStyle(DialogFragment.STYLE_NORMAL, style)
fun BaseDialogFragment.setTheme(style: Int) = setStyle(DialogFragment.STYLE_NORMAL, style)
/**
 * Unlike dismiss, this does not throw after the host's state is saved; the dismissal can then be
 * lost if that state is restored.
 */
fun BaseDialogFragment.dismissDialog() = dismissAllowingStateLoss()

/** The cell's results under the names the content hosts read them by (see [dataLiveData]). */
val BaseCell.result: androidx.lifecycle.LiveData<Bundle> get() = results()
/**
 * result, eventData, bundleEvent, statusData and resultBus all return the same per-cell LiveData.
 */
val BaseCell.eventData: androidx.lifecycle.LiveData<Bundle> get() = results()
fun BaseCell.bundleEvent(): androidx.lifecycle.LiveData<Bundle> = results()
fun BaseCell.statusData(): androidx.lifecycle.LiveData<Bundle> = results()
fun BaseCell.resultBus(): androidx.lifecycle.LiveData<Bundle> = results()
/**
 * postData goes through sendResult's setValue, not postValue, so it too needs the main thread.
 */
fun BaseCell.postData(bundle: Bundle) = sendResult(bundle)
fun BaseCell.setResult(bundle: Bundle) = sendResult(bundle)
fun BaseCell.attach(parent: android.view.ViewGroup) = attachTo(parent)
fun BaseCell.findView(id: Int): View? = findViewOf(id)

fun Fragment.resString(@StringRes id: Int): String = fragmentString(id)

/** Shows the dialog in [manager] (BaseDialogFragment.showDialog). */
fun BaseDialogFragment.show(manager: androidx.fragment.app.FragmentManager) = showDialog(manager)

/** Values the confirm handler reads back (the dialog's args). */
var ConfirmationDialog.extras: Bundle
    get() = getArgs()
    set(value) { setArgs(value) }

/**
 * notifyDataSetChanged rebinds every visible row and runs no per-item animations.
 */
fun com.dorriza.base.ui.adapter.simple.BaseRecycleAdapter<*>.refresh() = notifyDataSetChanged()

/** Reloads the list from its first page (the pull-to-refresh PageFragment.completeRefresh starts). */
fun com.dorriza.base.ui.fragments.PageFragment<*>.refresh() = completeRefresh()
/** Requests the row at [position] again and replaces it (PageFragment.load). */
fun com.dorriza.base.ui.fragments.PageFragment<*>.loadSingleData(position: Int) = load(position)
/**
 * This extension and popFragment(Fragment) above would both be a static popFragment(Fragment) on
 * the JVM; the JvmName keeps them apart.
 */
@JvmName("popThisFragment")
fun Fragment.popFragment() = closePage()
