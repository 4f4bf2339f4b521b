/*
 * Sends the user on to a stored Redirect after login, or runs a fallback, sharing the redirect
 * through LoginImplModel. restoreRedirect fills model.redirect from launch extras, so it has to
 * run before launchOrFallback for a redirect to take effect.
 */
package com.dorriza.user.ui.fragment.login

import android.content.Intent
import android.os.Bundle
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.ktx.toPage
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.user.model.Redirect

class LoginLaunchHelper(
    private val model: LoginImplModel
) {

    fun launchOrFallback(fragment: BaseFragment, arguments: Bundle? = null, defaultLaunch: (() -> Unit)? = null) {
        val redirect = model.redirect
        if (redirect != null) {
            // With a redirect, the target page opens in a new task with the redirect's action and
            // this fragment finishes; without one, only defaultLaunch runs, or nothing when it is
            // null.
            fragment.toPage(redirect.path) {
                // Merge the caller's arguments into the redirect's own extras when it has any
                val extra = redirect.extra
                if (extra != null) {
                    // putAll writes the caller's keys into the redirect's own Bundle, overwriting
                    // equal keys and changing that Bundle in place.
                    arguments?.let { extra.putAll(it) }
                    with(extra)
                } else {
                    with(arguments)
                }
                withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                withAction(redirect.action)
            }
            fragment.finishFragment()
        } else {
            defaultLaunch?.invoke()
        }
    }

    fun restoreRedirect(extras: Bundle) {
        model.redirect = extras.getParcelable("login_redirect")
        if (model.redirect == null) {
            // With no Parcelable under the key, the same key is read as a path string, e.g.
            // "login_redirect" = "x" plus an "extra" Bundle gives Redirect("x", extra =
            // thatBundle); a missing or empty path leaves redirect null.
            val p = extras.getString("login_redirect")
            val extra = extras.getBundle("extra")
            if (!p.isNullOrEmpty()) {
                model.redirect = Redirect(p, extra = extra)
            }
        }
    }
}
