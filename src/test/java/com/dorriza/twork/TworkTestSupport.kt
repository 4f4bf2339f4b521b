/*
 * Shared helpers for the twork tests: a wait that drives the main looper, a LiveData await built
 * on it, and a sign-in that clears the stored token and session before logging the seeded member
 * in.
 */
package com.dorriza.twork

import android.os.Looper
import androidx.lifecycle.LiveData
import com.dorriza.base.network.AccountRepo
import com.dorriza.base.network.NetTestApp
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.repo.SessionRepository
import com.dorriza.base.network.repo.TokenManager
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (the view models launch on Dispatchers.Main). */
fun idleUntil(done: () -> Boolean) {
    // Ten seconds of wall-clock time, idling the main looper every 10 ms; the last check turns a
    // timeout into an AssertionError.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    if (!done()) throw AssertionError("timed out")
}

fun <T> LiveData<T>.await(): T {
    var value: T? = null
    observeForever { value = it }
    idleUntil { value != null }
    return value!!
}

/** Signs the seeded member in through the app's own login call (the interceptor keeps the session). */
fun signIn(app: NetTestApp) {
    TokenManager.getInstance(app).clear()
    SessionRepository(app).clear()
    assertEquals(SUCCESS, AccountRepo(app).login("13800000000", "123456").await().status)
}
