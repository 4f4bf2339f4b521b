/*
 * Adds JBUniModule helpers that open an ARouter page for a result and pass that result back to a
 * mini program callback as JSON. toPageForResult resolves the route and copies its params and the
 * bundle onto the postcard. It then marks the postcard isForResult, registers the result listener
 * and navigates with request code 100.
 */
package com.dorriza.unimini.ktx

import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.dorriza.base.route.RoutePath
import com.dorriza.unimini.module.JBUniModule
import io.dcloud.feature.uniapp.bridge.UniJSCallback

fun JBUniModule.toPageForResult(route:String, compat: ActivityOptionsCompat? = null, callback: NavigationCallback? = null, bundle: Bundle? = null, jsCallback:UniJSCallback ? = null): Unit? {
    val routePath = RoutePath(route)
    val path = routePath.resolvePath()
    // An unresolvable route returns null and does not navigate; Unit means navigation was started.
    if (path.isEmpty()){
        return null
    }
    val postcard = ARouter.getInstance().build(path)
    routePath.collectParams(postcard,bundle)
    postcard.withBoolean("isForResult", true)
    // The AndroidX options are rebuilt from their bundle into the support-library type that
    // withOptionsCompat takes, and null stays null.
    postcard.withOptionsCompat(compat?.let { android.support.v4.app.ActivityOptionsCompat(it.toBundle()) })
    // The listener is set before navigation so the returned extras can reach jsCallback. Their
    // JSON also gets the resultCode, for example -1 for RESULT_OK.
    setOnActivityResult { _, resultCode, data->
        val json = toJSON(data?.extras).apply {
            put("resultCode", resultCode)
        }
        jsCallback?.invoke(json)
    }
    postcard.navigation(getActivity(),100, callback)
    return Unit
}

/**
 * Opens an app page from a mini program; its result extras go back to [callback] as JSON.
 */
fun JBUniModule.openPage(path: String, params: Bundle? = null, callback: UniJSCallback? = null) =
    toPageForResult(path, bundle = params, jsCallback = callback)
