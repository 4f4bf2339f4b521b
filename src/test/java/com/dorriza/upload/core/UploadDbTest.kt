/*
 * Checks the upload DAO's bookkeeping for one task and its work. Saving a work stores the task and
 * joins the task signs into the work row, and progress updates currentSize. A url already stored
 * is not overwritten, and saving the work again with true marks it successful.
 */
package com.dorriza.upload.core

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.dorriza.upload.core.db.UploadDb
import com.dorriza.upload.core.model.TaskWork
import com.dorriza.upload.core.model.UploadTask
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadDbTest {

    @Test
    fun queuedWorkIsStoredAndReadBack() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val dao = UploadDb.getDatabase(context).getUploadDao()
        val task = UploadTask("content://a/1.png", "sign-1", "project/image/1.png", totalSize = 200L)
        dao.saveOrUploadWork(TaskWork(listOf(task), "tag-1", type = "oss"))

        assertEquals(task.copy(url = ""), dao.getTask("sign-1"))
        val work = dao.findWorkByTag("tag-1")!!
        // One task with sign sign-1 gives the work row the tasks string ",sign-1", a comma before
        // the sign.
        assertEquals(",sign-1", work.tasks)
        assertFalse(work.isSuccess)

        // Progress, then the finished url; once a url is stored the row keeps it.
        dao.updateProgress(task.copy(currentSize = 120L))
        assertEquals(120L, dao.getTask("sign-1")!!.currentSize)
        dao.saveOrUpdate(task.copy(url = "https://cdn/1.png", currentSize = 200L))
        dao.saveOrUpdate(task.copy(url = "https://cdn/other.png"))
        assertEquals("https://cdn/1.png", dao.findUrlBySign("sign-1"))

        // The second argument true is what turns isSuccess on for the row found by tag-1.
        dao.saveOrUploadWork(TaskWork(listOf(task), "tag-1", type = "oss"), true)
        assertTrue(dao.findWorkByTag("tag-1")!!.isSuccess)
    }
}
