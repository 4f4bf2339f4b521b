/*
 * Navigation helpers for activities and fragments: routing through openRoute, going back, closing
 * pages, setting results, liveness checks and reflective fragment creation. The fragment forms go
 * through the hosting activity, so each does nothing when the fragment is not attached. closePage
 * chooses dismissal, a back-stack pop or finishing, depending on how the fragment is shown.
 */
package com.dorriza.base.ktx

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.dorriza.base.ui.activies.BaseActivity
import kotlin.reflect.KClass

/**
 * Opens the page of [route]; [extras] fills the postcard before the route's own query values.
 */
fun Context.toPage(
    route: String,
    options: ActivityOptionsCompat? = null,
    extras: (Postcard.() -> Unit)? = null
): Any? {
    return openRoute(route, options, null, extras)
}

fun Fragment.toPage(
    route: String,
    options: ActivityOptionsCompat? = null,
    extras: (Postcard.() -> Unit)? = null
): Any? {
    // Returns null without navigating when the fragment has no activity.
    return activity?.toPage(route, options, extras)
}

/**
 * The hosting activity when it is a BaseActivity.
 */
fun Fragment.getBaseActivity(): BaseActivity? = activity as? BaseActivity

/**
 * Goes back as the system back key would: pops this fragment's back stack first, else closes the
 * activity.
 */
fun Fragment.navigateBack() {
    // The dispatcher runs the enabled callbacks registered by fragments and the activity first, so
    // custom back handling still applies.
    activity?.onBackPressedDispatcher?.onBackPressed()
}

/**
 * False once finish() has been called or onDestroy has run; check it before showing dialogs or
 * touching views from asynchronous callbacks.
 */
val Activity.isActivityAlive: Boolean
    get() = !isFinishing && !isDestroyed

/**
 * True while [fragment] is attached to a live activity and not being removed.
 */
fun isFragmentActive(fragment: Fragment): Boolean =
    fragment.isAdded && !fragment.isDetached && !fragment.isRemoving && fragment.activity != null

fun Fragment.isDebugMode(): Boolean = context?.getAppModel2().getIsDebugModel()

/**
 * Sets the result the hosting activity returns to the page that opened it; closing the page is
 * left to the caller.
 */
fun Fragment.finishWithResult(resultCode: Int = Activity.RESULT_OK, data: Intent? = null) {
    // The result only reaches the opener if it is set before the activity finishes.
    activity?.setResult(resultCode, data)
}

/**
 * Closes the page this fragment shows: a dialog is dismissed, a page in a back stack is popped,
 * and the only page of an activity closes the activity (which then returns its result).
 */
fun Fragment.closePage() {
    when {
        // Tested first because a DialogFragment also has a parentFragmentManager; allowing state
        // loss avoids the exception that dismissing after onSaveInstanceState would throw.
        this is DialogFragment -> dismissAllowingStateLoss()
        // popBackStack is asynchronous, so code right after this call still sees this fragment in
        // place.
        parentFragmentManager.backStackEntryCount > 0 -> parentFragmentManager.popBackStack()
        else -> activity?.finish()
    }
}

/**
 * A new fragment of [kClass] whose arguments are filled by [arguments].
 */
fun <T : Fragment> createFragment(kClass: KClass<T>, arguments: (Bundle.() -> Unit)? = null): T {
    // The framework recreates fragments through this same no-argument constructor, and a class
    // without one makes getDeclaredConstructor throw NoSuchMethodException.
    return kClass.java.getDeclaredConstructor().newInstance().also { fragment ->
        fragment.arguments = Bundle().also { arguments?.invoke(it) }
    }
}
