package com.dorriza.base.ktx

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.dorriza.base.ui.activies.BaseActivity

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
    activity?.onBackPressedDispatcher?.onBackPressed()
}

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
    activity?.setResult(resultCode, data)
}
