/*
 * Shared helpers for the chat tests: they wait on background coroutines or LiveData while driving
 * Robolectric's paused main looper, sign a seeded member in, build a ChatManager by hand, read
 * stored chat rows with raw SQL and reset the process-wide Room database. io and await both rest
 * on idleUntil, which idles the main looper between checks, so work posted to the main thread can
 * finish while the test thread waits.
 */
package com.dorriza.im

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.dorriza.base.ktx.getUserPreferences
import com.dorriza.base.model.BaseUser
import com.dorriza.base.network.AccountRepo
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.repo.SessionRepository
import com.dorriza.base.network.repo.TokenManager
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.im.api.repo.ChatRepo
import com.dorriza.im.api.repo.IMRepo
import com.dorriza.im.chat.ChatManager
import com.dorriza.im.db.ImDataBase
import com.dorriza.im.di.ImModule_GetChatDaoFactory
import com.dorriza.im.di.ImModule_GetSessionDaoFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

const val DEMO_PHONE = "13800000000"
const val SERVICE_PHONE = "13800000010"

/** The seeded conversation of the demo member (1) with the customer-service member (10). */
const val SEEDED_SESSION = 5001L

/** Runs the main looper until [done] holds (view models and Room notify on the main thread). */
fun idleUntil(done: () -> Boolean) {
    // A 20 second wall-clock limit; each pass idles the main looper once and sleeps 10 ms, so a
    // condition that never holds fails with timed out instead of hanging.
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    if (!done()) throw AssertionError("timed out")
}

/** Runs [block] on the IO dispatcher while the main looper keeps turning, and returns its value. */
fun <T> io(block: suspend CoroutineScope.() -> T): T {
    val job = CoroutineScope(Dispatchers.IO).async(block = block)
    idleUntil { job.isCompleted }
    // The job has completed by now, so runBlocking only unwraps its value or rethrows its failure.
    return runBlocking { job.await() }
}

fun <T> LiveData<T>.await(): T {
    var value: T? = null
    // The observer stays registered; only a non-null value ends the wait, so a LiveData that only
    // ever emits null times out.
    observeForever { value = it }
    idleUntil { value != null }
    return value!!
}

/**
 * Signs a seeded member in through the app's own login call and keeps its id in the user
 * preferences, where ChatManager reads the current user.
 */
fun signInAs(app: Application, phone: String, userId: Long) {
    TokenManager.getInstance(app).clear()
    SessionRepository(app).clear()
    assertEquals(SUCCESS, AccountRepo(app).login(phone, "123456").await().status)
    // commit writes synchronously, so the id is in place before any later call reads it.
    getUserPreferences(app).edit().putLong("userId", userId).commit()
}

/** The chat manager as the Dagger component builds it (provideChatManager). */
fun chatManager(app: Application) = ChatManager(
    app, ChatRepo(app), IMRepo(app),
    ImModule_GetChatDaoFactory.getChatDao(app), ImModule_GetSessionDaoFactory.getSessionDao(app),
    UploadManager(app), BaseUser().apply { id = 1; nickname = "Demo" }
)

/** The stored chats of [sessionId] without time markers, oldest first: message type, content, status. */
fun storedChats(app: Application, sessionId: Long): List<Triple<String, String, Int>> {
    val rows = mutableListOf<Triple<String, String, Int>>()
    ImDataBase.getInstance(app).openHelper.readableDatabase.query(
        "select msg_type, content, status from table_chat where session_id = ? and msg_type != 'time_msg' order by seq",
        arrayOf(sessionId.toString())
    ).use { while (it.moveToNext()) rows.add(Triple(it.getString(0), it.getString(1), it.getInt(2))) }
    return rows
}

/** Closes the process-wide database so the next test (a new application) opens its own. */
fun closeImDatabase(app: Application) {
    ImDataBase.getInstance(app).close()
    // Clearing the private static sInstance by reflection makes the next getInstance build a fresh
    // database instead of returning the closed one.
    ImDataBase::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}
