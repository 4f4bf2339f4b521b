/*
 * Besides the application, provides helpers that keep running Robolectric's main looper until a
 * condition holds, with a 10 s limit. The test methods call the view models and then wait with
 * idleUntil or await.
 */
package com.dorriza.app

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.ui.fragment.feedback.FeedbackUploadEvent
import com.dorriza.base.BaseApp
import com.dorriza.base.model.AppModel
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Shadows.shadowOf

/**
 * The application the app-module tests run in: a BaseApp with a test flavor (as NetTestApp) that
 * also answers FeedbackUploadEvent's entry point the way the Dagger component does (a new
 * SettingRepo on each call).
 */
class AppTestApp : BaseApp(), GeneratedComponentManager<Any>, GeneratedComponent, FeedbackUploadEvent.SettingRepoEntryPoint {
    override fun onCreate() {
        // Set before super.onCreate, so the version is already there for anything that reads it
        // while the app starts.
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).versionName = "1.0.0"
        super.onCreate()
    }

    override fun initAppModel() = AppModel(packageName, "1.0.0", 1, "dev", false)

    /**
     * Returning the app itself lets Hilt's entry-point lookup cast it to the SettingRepoEntryPoint
     * it implements.
     */
    override fun generatedComponent(): Any = this

    /**
     * A getter, so each access builds a new repo.
     */
    override val settingRepo get() = SettingRepo(this)
}

/** Runs the main looper until [done] holds (the view models launch on Dispatchers.Main). */
fun idleUntil(done: () -> Boolean) {
    // The loop polls every 10 ms for at most 10 s. done is checked once more after the loop, so a
    // condition met at the last moment still passes.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    if (!done()) throw AssertionError("timed out")
}

/** The first value matching [accept] (LiveData from a cache may emit twice). */
fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
    var value: T? = null
    // Only the first non-null accepted value is kept; later emissions are ignored. The observer is
    // never removed.
    observeForever { if (value == null && it != null && accept(it)) value = it }
    idleUntil { value != null }
    return value!!
}

/** A resumed lifecycle for calls that observe with an owner. */
fun resumedOwner(): LifecycleOwner = object : LifecycleOwner {
    // The registry starts RESUMED, so observers that use this owner are active at once.
    val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    override val lifecycle: Lifecycle get() = registry
}
