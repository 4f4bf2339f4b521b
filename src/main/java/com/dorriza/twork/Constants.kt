/*
 * Adds a Fragment helper that opens a route as an inner_uni page through routeByType, with the
 * fragment as owner and its child fragment manager.
 */
package com.dorriza.twork

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dorriza.base.ktx.routeByType

fun Fragment.openUniApp(route: String?, extra: Bundle = bundleOf()) {
    (this.requireContext()).routeByType(
        owner = this,
        url = route,
        type = "inner_uni",
        appId = "__UNI__XXXXXXX",
        extra = extra,
        fragmentManager = this.childFragmentManager
    )
}
