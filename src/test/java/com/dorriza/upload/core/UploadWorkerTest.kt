/*
 * Runs one file through the upload pipeline with a local target. WorkManager runs TokenWorker
 * first, and its output reaches LocalTarget as the sign argument. LocalTarget reads the file back
 * through the content resolver and returns a cdn.test url built from the task's path. The test
 * installs a WorkManager for this test's application, enqueues the file and pumps the main looper
 * until the observed result arrives. It then checks the url's shape and that the url was kept
 * under the file's sign. releaseUploadProcessState runs before each test so the database and
 * FileProvider roots belong to the current application.
 */
package com.dorriza.upload.core

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dorriza.upload.core.db.UploadDb
import com.dorriza.upload.core.model.UploadResult
import com.dorriza.upload.core.model.UploadTask
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The target's own first step: hands the upload worker its "beginWorkData" (e.g. an STS token). */
class TokenWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * The value must equal the token LocalTarget accepts, or the upload fails with "no token".
     */
    override fun doWork() = Result.success(workDataOf("beginWorkData" to "token-1"))
}

/** Reads the shared file through the content resolver and "stores" it under the task's path. */
class LocalTarget : UploadTarget {
    override suspend fun upload(
        context: Context, task: UploadTask, sign: String, coroutine: SuspendCoroutine<UploadTask>
    ): Result<UploadTask> {
        // Any sign but the first step's token fails the task, so a success shows the token was
        // passed through.
        if (sign != "token-1") return Result.failure(RuntimeException("no token"))
        // Left open: closing a ParcelFileDescriptor stream under Robolectric on JDK 17 needs --add-opens java.io.
        val size = context.contentResolver.openInputStream(Uri.parse(task.uri))!!.readBytes().size.toLong()
        // The url is the cdn.test host plus the task's path, and both sizes become the number of
        // bytes read, 300 for the test's file.
        return Result.success(task.copy(url = "https://cdn.test/${task.path}", currentSize = size, totalSize = size))
    }

    override fun getKey() = "oss"

    override fun createWorkRequestBuilder() = OneTimeWorkRequest.Builder(TokenWorker::class.java)
}

/**
 * The upload database and the file provider's roots live once per process, as in the app; each test here
 * has an application of its own, so each upload test first lets go of what an earlier one opened.
 */
fun releaseUploadProcessState() {
    // Closes the cached database, if there is one, and clears the static INSTANCE so the next
    // getDatabase opens one over the current application.
    UploadDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let {
        (it.get(null) as UploadDb?)?.close()
        it.set(null, null)
    }
    // FileProvider caches its path roots per authority in sCache. Clearing it makes the next
    // lookup resolve roots against the new application's directories.
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
}

@RunWith(RobolectricTestRunner::class)
class UploadWorkerTest {

    @Before
    fun release() = releaseUploadProcessState()

    @Test
    fun fileGoesThroughTargetToResult() {
        val context: Context = RuntimeEnvironment.getApplication()
        // a WorkManager of this test's application, scheduling in the process Robolectric names
        val config = Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build()
        // setDelegate makes this instance the one WorkManager hands out, in place of any left from
        // an earlier test.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
        UploadConfig.addTargets(LocalTarget())
        // 300 bytes, 0 through 299 each truncated to a byte, so the size LocalTarget reports is
        // 300.
        val file = File(context.filesDir, "photo.png").apply { writeBytes(ByteArray(300) { it.toByte() }) }

        val handler = UploadHandler(context)
        val tag = handler.enqueueUpload(arrayOf(file.path), "im", false, null, null)
        var result: UploadResult? = null
        handler.observeResult(tag, null) { result = it }
        // Up to 30 seconds of wall time. The worker runs on WorkManager's threads, and the
        // observer can only fire once the loop's idle drains the main looper.
        val end = System.currentTimeMillis() + 30_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("success", result!!.message)
        val url = result!!.data.single()
        // Expected shape: cdn.test, the im folder given to enqueueUpload, then image, then an
        // eight-digit folder, then a name of digits, an underscore and 32 hex digits, with the
        // file's .png extension.
        assertTrue(url, url.matches(Regex("https://cdn.test/im/image/\\d{8}/\\d+_\\p{XDigit}{32}\\.png")))
        // The finished url is kept under the file's sign, so a repeated upload can find it.
        assertEquals(url, runBlocking { handler.getLocal(handler.encodeUri(file.path)) })
    }
}
