/*
 * Shared support for the content tests. ContentTestApp is the application they run in. It acts as
 * its own Hilt component, and the publish events' entry points get their ContentRepo from that
 * component. signIn logs a seeded member in through AccountRepo. lastPage and ids read the final
 * page of a list flow, because a cached page may be emitted before the fresh one. next captures
 * the first LiveData value that arrives after an action, and it waits with idleUntil.
 */
package com.dorriza.content

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dorriza.base.BaseApp
import com.dorriza.base.model.AppModel
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.AccountRepo
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.repo.SessionRepository
import com.dorriza.base.network.repo.TokenManager
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.ui.fragment.publish.picture.PublishPictureEvent
import com.dorriza.content.ui.fragment.publish.picture.PublishVideoEvent
import com.dorriza.twork.await
import com.dorriza.twork.idleUntil
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/**
 * The application content tests run in: a BaseApp whose singleton component hands the publish
 * events their ContentRepo, as the app's Hilt component does.
 */
class ContentTestApp : BaseApp(), GeneratedComponentManager<Any> {
    override fun onCreate() {
        // ARouter compares the installed versionName, which Gradle would write into the manifest.
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).versionName = "1.0.0"
        // The versionName has to be written before super.onCreate, so the base startup already
        // reads 1.0.0.
        super.onCreate()
    }

    override fun initAppModel() = AppModel(packageName, "1.0.0", 1, "dev", false)

    /**
     * A single object implements both entry-point interfaces, so the same component serves picture
     * and video publishing.
     */
    private val component = object : GeneratedComponent,
        PublishPictureEvent.ContentRepoEntryPoint, PublishVideoEvent.ContentRepoEntryPoint {
        // Every call builds a new ContentRepo for this application, so no instance is shared
        // between callers.
        override fun getContentRepo() = ContentRepo(this@ContentTestApp)
    }

    /**
     * Hilt reads the component through GeneratedComponentManager, so returning this object is what
     * connects the entry points.
     */
    override fun generatedComponent(): Any = component
}

/** Signs a seeded member in (by default the member, id 1) through the app's own login call. */
fun signIn(context: Context, phone: String = "13800000000") {
    // The token and cookie are cleared first, so the stored session always comes from this login,
    // even when switching members.
    TokenManager.getInstance(context).clear()
    SessionRepository(context).clear()
    // All seeded members share the password "123456", and a failed login fails the assertion
    // immediately.
    assertEquals(SUCCESS, AccountRepo(context).login(phone, "123456").await().status)
}

/** The page a list flow ends with (a cached page may come first). */
fun <T> Flow<PageResult<T>>.lastPage(): PageResult<T> = runBlocking { toList().last() }

/** Ids of the rows of the page a list flow ends with. */
fun <T> Flow<PageResult<T>>.ids(id: (T) -> Long): List<Long> = lastPage().list.orEmpty().map(id)

/** The next value this LiveData gets after [action] (a value it already holds is skipped). */
fun <T> LiveData<T>.next(action: () -> Unit): T {
    var armed = false
    var got: T? = null
    // While armed is false, a value delivered during observeForever is ignored. If the LiveData
    // already holds a stale value, that value comes back synchronously and is skipped.
    val observer = Observer<T> { if (armed) got = it }
    observeForever(observer)
    // Arming happens after registration and before action, so only values produced after that
    // point are captured.
    armed = true
    action()
    idleUntil { got != null }
    // The observer is removed, so later calls on the same LiveData do not collect values into this
    // closure.
    removeObserver(observer)
    return got!!
}
