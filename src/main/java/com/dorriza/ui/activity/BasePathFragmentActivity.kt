/*
 * Builds the hosted fragment from the "detailPath" route in the extras and flags the web page
 * route for single load mode first; without extras it falls back to an empty fragment.
 */
package com.dorriza.ui.activity

import androidx.fragment.app.Fragment

import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ui.activies.BaseFragmentActivity
import com.dorriza.base.ui.fragments.EmptyFragment

open class BasePathFragmentActivity : BaseFragmentActivity() {
    override fun createFragment(): Fragment {
        val bundle = extras
        // A missing key yields "", so path is null only when there are no extras.
        val path = bundle?.getString("detailPath", "")
        if (path == "/app/webpage-page") {
            bundle?.putString("webLoadMode", "single")
        }
        return bundle?.let { path?.let { createFragmentFromRoute(it) } } ?: EmptyFragment()
    }
}
