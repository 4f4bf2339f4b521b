/*
 * Decides which activity to open at launch. A DSL block fills a LaunchDispatcher with page
 * providers, and dispatch then picks a guide, primary or fallback page and starts it. Each
 * provider receives a Bundle it can fill with extras, which are passed to the started page. A
 * boolean in SharedPreferences makes the guide page appear only once, and a nonzero delay moves
 * dispatch into the activity's lifecycle scope.
 */
package com.dorriza.base.ui.components

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dorriza.base.ktx.createIntent
import com.dorriza.base.ktx.getAppModel2
import com.dorriza.base.ktx.isLoggedIn
import kotlinx.coroutines.delay
import kotlin.reflect.KClass

class LaunchDispatch(
    val delayMillis: Long,
    val finishOnLaunch: Boolean,
    activity: FragmentActivity,
    configure: LaunchDispatcher.() -> Unit,
) {

    val dispatcher = LaunchDispatcher()
    var preferences: SharedPreferences

    init {
        val appModel = activity.getAppModel2()
        // The preferences file is named after the app model's application id and holds the
        // one-time guide flag.
        preferences = activity.getSharedPreferences(appModel?.applicationId, Context.MODE_PRIVATE)
        // The providers must be set before dispatch reads them, so configure runs first.
        dispatcher.configure()
        if (delayMillis != 0L) {
            // With a nonzero delay, dispatch runs in a coroutine once the activity is at least
            // created. With zero delay, it runs inside this constructor.
            activity.lifecycleScope.launchWhenCreated {
                delay(delayMillis)
                dispatch(activity)
            }
        } else {
            dispatch(activity)
        }
    }

    fun dispatch(activity: Activity) {
        // The guide page is shown only once; afterwards the flag is stored in the preferences
        val guideShow = preferences.getBoolean("guide", false)
        val bundle = Bundle()
        // The guide provider is invoked even when the guide was already shown. One bundle is
        // shared by the guide, primary and first fallback calls, so extras they add accumulate.
        val guidePageProvider = resolveGuidePage(bundle)
        if (guidePageProvider != null && !guideShow) {
            startPage(activity, guidePageProvider, bundle)
            preferences.edit().putBoolean("guide", true).apply()
            return
        }
        val primaryPageProvider = resolvePrimaryPage(bundle)
        if (primaryPageProvider == null) {
            val fallbackPageProvider = resolveFallbackPage(bundle)
            if (fallbackPageProvider != null) {
                startPage(activity, fallbackPageProvider, bundle)
                return
            }
        }
        val fallbackBundle = Bundle()
        // Example: when logged in with a primary page, the fallback provider is invoked again with
        // a fresh bundle and its page starts. When not logged in, the primary page starts.
        val (pageProvider, packageBundle) = if (activity.isLoggedIn()) {
            resolveFallbackPage(fallbackBundle) to fallbackBundle
        } else {
            primaryPageProvider to bundle
        }
        if (pageProvider != null) {
            startPage(activity, pageProvider, packageBundle)
        }
    }

    private fun resolvePrimaryPage(bundle: Bundle): KClass<out Activity>? {
        return dispatcher.primaryPageProvider?.invoke(bundle)
    }

    private fun resolveFallbackPage(bundle: Bundle): KClass<out Activity>? {
        return dispatcher.fallbackPageProvider?.invoke(bundle)
    }

    private fun resolveGuidePage(bundle: Bundle): KClass<out Activity>? {
        return dispatcher.guidePageProvider?.invoke(bundle)
    }

    private fun startPage(activity: Activity, page: KClass<out Activity>, bundle: Bundle?) {
        activity.startActivity(createIntent(activity, page) { intent ->
            bundle?.let { intent.putExtras(it) }
        })
        if (finishOnLaunch) activity.finish()
    }
}
