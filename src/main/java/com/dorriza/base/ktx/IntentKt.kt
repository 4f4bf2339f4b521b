/*
 * Sends navigation route strings through ARouter to pages, dialogs, fragments and cells, and adds
 * a few Intent and lifecycle helpers. Most entry points first wrap the route in RoutePath and
 * resolve it. An empty resolved path stops the call, often with the R.string.route_tips toast.
 * Otherwise a Postcard is built, the route's parameters are collected into its extras, and
 * navigation() either starts the target or returns the built object, which then gets those extras
 * as arguments. routeByType sits on top: it lets Config.jumpTransformer rewrite the type, url and
 * app id, fills "{key}" placeholders from SharedPreferences, and then picks a mini program, uni or
 * web handler or the dialog-or-page path.
 */
package com.dorriza.base.ktx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.dorriza.base.Config
import com.dorriza.base.R
import com.dorriza.base.buildPagePath
import com.dorriza.base.route.RoutePath
import com.dorriza.base.ui.activies.BaseActivity
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.ui.cell.Cell
import com.dorriza.base.ui.cell.CellLayout
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.ui.fragments.EmptyFragment
import com.dorriza.base.utils.showShortToast
import kotlin.reflect.KClass

/**
 * arouter-api 1.5.2 takes the support-library options type; the options Bundle is handed over in
 * it (see stubs/java/android/support/v4/app).
 */
private fun Postcard.withOptionsCompat(options: ActivityOptionsCompat?): Postcard {
    // The options are carried over through their Bundle, so a null options argument passes null
    // and the postcard keeps no options.
    return withOptionsCompat(options?.let { android.support.v4.app.ActivityOptionsCompat(it.toBundle()) })
}

/**
 * Uses the activity's support fragment manager, so a route that resolves to a dialog fragment is
 * shown over this activity instead of being opened as a page.
 */
fun FragmentActivity.routeFromActivity(
    url: String?,
    type: String,
    appId: String? = null,
    extra: Bundle = bundleOf()
) {
    routeByType(this, url, type, appId, extra, supportFragmentManager)
}

fun Fragment.routeFromFragment(
    url: String?,
    type: String,
    appId: String? = null,
    extra: Bundle = bundleOf()
) {
    // The fragment is the lifecycle owner, and dialogs go to its child fragment manager;
    // requireContext throws if the fragment is not attached.
    requireContext().routeByType(this, url, type, appId, extra, childFragmentManager)
}

fun Context.openRoute(
    route: String,
    options: ActivityOptionsCompat? = null,
    callback: NavigationCallback? = null,
    intercept: (Postcard.() -> Unit)? = null
): Any? {
    val path = RoutePath(route)
    val r = path.resolvePath()
    if (r.isEmpty()) {
        resString(R.string.route_tips).takeIf { it.isNotEmpty() }
            ?.let { msg -> showShortToast(msg) }
        return null
    }
    // navigation(context, callback) starts an activity route with this context; for other route
    // types ARouter returns the built object, which becomes this function's result.
    return getRouter()
        .build(r)
        .apply {
            // The caller's block runs first, before the route's parameters are collected into the
            // same extras Bundle.
            intercept?.invoke(this)
            path.collectParams(this, extras)
            withOptionsCompat(options)
        }
        .navigation(this, callback)
}

fun Fragment.openRouteFromFragment(
    route: String,
    options: ActivityOptionsCompat? = null,
    callback: NavigationCallback? = null,
    intercept: (Postcard.() -> Unit)? = null
): Any? {
    // Returns null without navigating when the fragment has no activity.
    return activity?.openRoute(route, options, callback, intercept)
}

/**
 * Same flow as openRoute, but with no context and no toast: an unresolvable route just returns
 * null, and navigation() runs without a caller context.
 */
fun openRouteGlobal(
    route: String,
    options: ActivityOptionsCompat? = null,
    intercept: (Postcard.() -> Unit)? = null
): Any? {
    val path = RoutePath(route)
    val r = path.resolvePath()
    if (r.isEmpty()) return null
    return getRouter().build(r)
        .apply {
            intercept?.invoke(this)
            path.collectParams(this, extras)
            withOptionsCompat(options)
        }
        .navigation()
}

/**
 * Starts the class directly with an explicit Intent, bypassing the router; options become the
 * start Bundle, or null when none are given.
 */
fun Context.launchActivity(
    clazz: KClass<out Activity>,
    options: ActivityOptionsCompat? = null,
    uri: Uri? = null,
    type: String? = null,
    flags: Int? = null,
    extras: Bundle? = null
) {
    val intent = createIntent(this, clazz) { intent ->
        intent.setIntentData(uri, type, flags)
        extras?.let(intent::putExtras)
    }
    startActivity(intent, options?.toBundle())
}

fun Fragment.openRouteForResultFromFragment(
    route: String,
    activityOptionsCompat: ActivityOptionsCompat? = null,
    naviCallback: NavigationCallback? = null,
    bundle: Bundle? = null,
    intercept: ((ActivityResult) -> Unit)? = null
): Any? {
    // When getBaseActivity returns null, nothing is opened and null is returned.
    return getBaseActivity()?.openRouteForResult(
        route,
        activityOptionsCompat,
        naviCallback,
        bundle,
        intercept
    )
}

fun BaseActivity.openRouteForResult(
    route: String,
    activityOptionsCompat: ActivityOptionsCompat? = null,
    naviCallback: NavigationCallback? = null,
    bundle: Bundle? = null,
    intercept: ((ActivityResult) -> Unit)? = null
): Any? {
    val path = RoutePath(route)
    val r = path.resolvePath()
    if (r.isEmpty()) {
        resString(R.string.route_tips).takeIf { it.isNotEmpty() }
            ?.let { msg -> showShortToast(msg) }
        return null
    }
    // The bundle and the route's parameters go into the postcard, and the target receives
    // "isForResult" as true.
    return getRouter().build(r)
        .also { path.collectParams(it, bundle) }
        .withBoolean("isForResult", true)
        .withOptionsCompat(activityOptionsCompat)
        .let {
            if (intercept != null) {
                // The result handler is registered before navigation starts, so it is in place
                // before the opened page can return.
                onActivityForResult(intercept)
                it.navigation(this, 100, naviCallback)
            } else {
                it.navigation(this, 100, naviCallback)
            }
        }
}

/**
 * Nothing here removes the observer, so it stays registered for as long as the lifecycle keeps it.
 */
inline fun Lifecycle.observeLifecycle(crossinline function: LifecycleOwner.(Lifecycle.Event) -> Unit) {
    addObserver(LifecycleEventObserver { source, event ->
        function(source, event)
    })
}

fun Fragment.addRouteFragment(
    route: String,
    containerViewId: Int,
    intent: (Bundle.() -> Unit)? = null
): Fragment? {
    // createFragmentFromRoute falls back to EmptyFragment and never returns null, so a fragment is
    // always added; commit() runs the transaction later, not at once.
    return createFragmentFromRoute(route, intent).also {
        childFragmentManager.beginTransaction().add(containerViewId, it).commit()
    }
}

/**
 * Builds a cell without attaching it: bundleIntent writes into the extras before the route's
 * parameters are collected, and only a BaseCell result is kept.
 */
fun CellLayout.createCellFromRoute(route: String, bundleIntent: (Bundle.() -> Unit)?): BaseCell? {
    val r = route.normalizeRoute()
    val path = RoutePath(r)
    if (r.isEmpty()) return null
    return getRouter()
        .build(path.resolvePath())
        .apply {
            bundleIntent?.invoke(extras)
            path.collectParams(this, extras)
        }.let { postcard -> (postcard.navigation() as? BaseCell)?.apply { arguments = postcard.extras } }
}

fun <T : Cell> Fragment.loadCellInFragment(
    route: String,
    postcardIntent: (Postcard.() -> Unit)? = null
): T? {
    return loadCellIntoManager(route, childFragmentManager, postcardIntent)
}

fun <T : Cell> loadCellIntoManager(
    route: String,
    manager: FragmentManager,
    postcardIntent: (Postcard.() -> Unit)?
): T? {
    val r = route.normalizeRoute()
    val path = RoutePath(r)
    if (r.isEmpty()) return null
    val cell = getRouter()
        .build(path.resolvePath())
        .also {
            // Route parameters are collected before postcardIntent runs, so the caller's block
            // sees them and can override them.
            path.collectParams(it, it.extras)
            postcardIntent?.invoke(it)
            // the cell's arguments are the postcard's extras, as ARouter sets them on (Jetified) fragments
        }.let { postcard -> (postcard.navigation() as? BaseCell)?.apply { arguments = postcard.extras } }
    cell?.also {
        // The cell is tagged with the raw, unnormalized route string, and the asynchronous commit
        // means it is returned before it is attached.
        manager.beginTransaction().add(it, route).commit()
    }
    // T is erased, so this cast checks nothing; a BaseCell of the wrong type only fails where the
    // caller uses it.
    @Suppress("UNCHECKED_CAST")
    return cell as? T
}

fun createDialogFromRoute(route: String, bundleIntent: (Bundle.() -> Unit)? = null): BaseDialogFragment? {
    val r = route.normalizeRoute()
    val path = RoutePath(r)
    val postcard = getRouter().build(path.resolvePath())
    // Only a fragment route is built here: navigation() would itself start an activity route's
    // page, which the caller then opens again.
    if (runCatching { LogisticsCenter.completion(postcard) }.isFailure || postcard.type != RouteType.FRAGMENT) return null
    // Here collectParams returns the argument Bundle; bundleIntent edits it after the route's
    // parameters are in, and it becomes the dialog's arguments.
    val args = path.collectParams(postcard)
    bundleIntent?.invoke(args)
    // A fragment route whose object is not a BaseDialogFragment gives null, which
    // showDialogOrRoute then opens as a page.
    return (postcard.navigation() as? BaseDialogFragment).also {
        it?.arguments = args
    }
}

fun createFragmentFromRoute(route: String, bundleIntent: (Bundle.() -> Unit)? = null): Fragment {
    val r = route.normalizeRoute()
    val path = RoutePath(r)
    // An empty route, or one that resolves to no path, yields a placeholder fragment instead of
    // null, so callers can always add the result.
    val resolved = path.resolvePath()
    if (r.isEmpty() || resolved.isEmpty()) return EmptyFragment()
    val postcard = getRouter().build(resolved)
    val args = path.collectParams(postcard)
    bundleIntent?.invoke(args)
    // A navigation result that is not a Fragment also ends as EmptyFragment.
    return (postcard.navigation() as? Fragment).also {
        it?.arguments = args
    } ?: EmptyFragment()
}

/**
 * Turns a four-part path (optionally prefixed with "/pages") into "/{second}/{fourth}?{query}";
 * any other route is returned unchanged.
 */
private fun String.normalizeRoute(): String {
    // Example: "/pages/shop/x/detail?id=1" gives the path "/shop/x/detail", which splits into "",
    // "shop", "x" and "detail", so the result is "/shop/detail?id=1". replace removes every
    // "/pages" in the path, not only a leading one.
    val uri = this.toUri()
    return uri.path?.let {
        if (it.startsWith("/pages")) {
            return@let it.replace("/pages", "")
        }
        return@let it
    }?.split("/")?.let {
        if (it.size == 4) {
            return "/${it[1]}/${it[3]}?${uri.query}"
        }
        return@let this
    } ?: this
}

/**
 * These three preference files are read by fillPathParams.
 */
private fun Context.getPathSpf(): SharedPreferences {
    return getSharedPreferences("pathSpf", Context.MODE_PRIVATE)
}

private fun Context.getRoleSpf(): SharedPreferences {
    return getSharedPreferences("role", Context.MODE_PRIVATE)
}

private fun Context.getUserSpf(): SharedPreferences {
    return getSharedPreferences("user", Context.MODE_PRIVATE)
}

fun createIntent(
    context: Context?,
    kClass: KClass<out Activity>,
    body: (Intent) -> Unit
): Intent {
    // body runs on the new Intent before it is returned.
    return Intent(context, kClass.java).apply(body)
}

private fun Intent.setIntentData(uri: Uri?, type: String?, flags: Int?) {
    // A given flags value replaces any flags already set rather than adding to them.
    flags?.let { this.flags = it }
    when {
        type.isNullOrEmpty() && uri == null -> {}
        type.isNullOrEmpty().not() && uri == null -> this.type = type
        type.isNullOrEmpty() && uri != null -> this.data = uri
        // Both values go through setDataAndType because setData clears the type and setType clears
        // the data.
        type.isNullOrEmpty().not() && uri != null -> setDataAndType(uri, type)
    }
}

/**
 * Replaces query values written as "{key}" with the stored user id, role id,
 * system user id or a saved path parameter.
 */
fun Context.fillPathParams(path: String): String {
    // The greedy pattern with containsMatchIn only gates the rewrite. Each value is then tested
    // with matches, so only a value that is entirely one "{...}" is replaced.
    val pattern = Regex("\\{.*\\}")
    return if (pattern.containsMatchIn(path)) {
        path.toUri().let { uri ->
            uri.buildUri {
                // The query is cleared and each name re-appended once, so a key given twice keeps
                // only its first value, since getQueryParameter returns the first.
                clearQuery()
                uri.queryParameterNames?.forEach { key ->
                    var value: String? = uri.getQueryParameter(key) ?: return@forEach
                    if (pattern.matches(value!!)) {
                        // Example: "{userId}" slices to "userId" and reads that long from the
                        // "user" file, giving "0" when unset; "sysUserId" is read from the "role"
                        // file, and any other key reads a string from "pathSpf", empty when unset.
                        val k = value.slice(1 until value.length - 1)
                        value = when (k) {
                            "userId" -> getUserSpf().getLong(k, 0).toString()
                            "roleId" -> getRoleSpf().getLong(k, 0).toString()
                            "sysUserId" -> getRoleSpf().getLong(k, 0).toString()
                            else -> getPathSpf().getString(k, "")
                        }
                    }
                    appendQueryParameter(key, value)
                }
            }.toString()
        }
    } else {
        path
    }
}

private fun showDialogOrRoute(
    fragmentManager: FragmentManager,
    context: Context,
    url: String,
    intent: (Bundle.() -> Unit)? = null
) {
    // A route that resolves to no path gets the tip as well, since the router can't build it.
    if (url.isEmpty() || RoutePath(url).resolvePath().isEmpty()) {
        context.resString(R.string.route_tips).takeIf { it.isNotEmpty() }
            ?.let { msg -> context.showShortToast(msg) }
        return
    }
    // A dialog route is shown with the given manager. Anything else, such as an activity route or
    // a non-dialog fragment, goes to openRouteGlobal.
    createDialogFromRoute(url, intent)?.also {
        it.showDialog(fragmentManager)
    } ?: openRouteGlobal(url) {
        // Postcard.with swaps in this Bundle, so openRouteGlobal then collects the route's
        // parameters into it alongside the caller's extras.
        with(bundleOf().apply { intent?.invoke(this) })
    }
}

fun Context.routeByType(
    owner: LifecycleOwner,
    url: String?,
    type: String,
    appId: String? = null,
    extra: Bundle = bundleOf(),
    fragmentManager: FragmentManager? = null
) {
    // Any part of the transformer's Triple may be null to keep the caller's value; for example
    // Triple("inner_web", null, null) changes only the type.
    val redirect = Config.jumpTransformer?.invoke(
        Triple(type, url ?: "", appId)
    ) ?: Triple(null, null, null)

    val finalType = redirect.first ?: type
    // Placeholders are filled after the redirect, so a rewritten url gets them too; a null url
    // becomes an empty string.
    val finalUrl = fillPathParams(redirect.second ?: url ?: "")
    var finalAppId = redirect.third ?: appId

    // Each of these four types returns here; any other type falls through to the dialog-or-page
    // handling below.
    when (finalType) {
        "outside_mini" -> {
            // A mini program needs a non-empty app id; without one, only the tip is shown, and
            // only if its string resource is non-empty.
            if (finalAppId.isNullOrEmpty()) {
                resString(R.string.openWxMini_tips).takeIf { msg ->
                    msg.isNotEmpty()
                }?.let { msg ->
                    showShortToast(msg)
                }
                return
            }
            // The mini program type is read from extra under "MINIPROGRAM_TYPE", defaulting to 0;
            // with no wxHandler set, an error is logged instead.
            Config.wxHandler?.onResponse(
                finalAppId, finalUrl, extra.getInt("MINIPROGRAM_TYPE", 0)
            ) ?: logError("请加入微信模块")
            return
        }

        "inner_uni" -> {
            // Unlike the mini program case, this one falls back to Config.appId and checks only
            // for null, so an empty id is passed on.
            if (finalAppId == null) {
                finalAppId = Config.appId
            }
            if (finalAppId == null) {
                resString(R.string.openUni_tips).takeIf { msg ->
                    msg.isNotEmpty()
                }?.let { msg ->
                    showShortToast(msg)
                }
                return
            }
            Config.uniHandler?.openPage(
                this, owner, finalAppId, finalUrl, extra
            ) ?: logError("请加入uni模块")
            return
        }

        "inner_web" -> {
            // The url is not routed itself; it is handed to the web page route as the "content"
            // extra.
            openRoute("/app/webpage-page".buildPagePath()) { with(toBundle("content" to finalUrl)) }
            return
        }

        "outside_app" -> {
            logError("暂未实现跳转到外部app")
            return
        }
    }

    // With a fragment manager, a route that resolves to a dialog is shown in place. Without one,
    // the url is always opened as a page. Either way it gets the extras.
    if (fragmentManager != null) {
        showDialogOrRoute(fragmentManager, this, finalUrl) { putAll(extra) }
    } else {
        openRoute(finalUrl) { with(extra) }
    }
}
