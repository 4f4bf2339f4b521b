/*
 * Requests one runtime permission from any fragment through a one-shot launcher: it registers on
 * the activity's result registry, launches, and unregisters in its own callback.
 */
package com.dorriza.base.ktx

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Asks for [permission] through the activity's result registry, so it works from any attached
 * fragment (BaseFragment and BaseDialogFragment have launchers of their own; cells do not), and
 * reports whether it was granted.
 */
fun Fragment.requestPermission(permission: String, callback: (Boolean) -> Unit) {
    var launcher: ActivityResultLauncher<String>? = null
    // The key joins the permission with the fragment's identity, so requests from different
    // fragments get separate registrations; requireActivity throws when the fragment is detached.
    launcher = requireActivity().activityResultRegistry.register(
        "permission:$permission:${System.identityHashCode(this)}",
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        launcher?.unregister()
        callback(granted)
    }
    launcher.launch(permission)
}
