/*
 * Room data access for upload tasks (table_task, keyed by sign) and work batches (table_work,
 * keyed by tag), plus helpers that map between the UploadTask and TaskWork models and the stored
 * entities. Inserts replace any conflicting row. saveOrUploadWork is the batch entry point: for a
 * new tag it saves every task through saveOrUpdate and then records the work with its signs
 * joined; for a known tag it only updates isSuccess. getTask and the update paths rewrite
 * updateTime, so that column follows reads as well as changes.
 */
package com.dorriza.upload.core.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorriza.upload.core.model.TaskEntity
import com.dorriza.upload.core.model.TaskWork
import com.dorriza.upload.core.model.UploadTask
import com.dorriza.upload.core.model.WorkEntity
import java.util.Date

@Dao

abstract class UploadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertWork(workEntity: WorkEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertTask(taskEntity: TaskEntity): Long

    @Update
    abstract suspend fun updateTask(taskEntity: TaskEntity)

    @Update
    abstract suspend fun updateWork(workEntity: WorkEntity)

    @Query("SELECT * FROM table_task WHERE sign = :sign LIMIT 1")
    abstract suspend fun findTaskBySign(sign: String): TaskEntity?

    @Query("SELECT * FROM table_work WHERE tag = :tag LIMIT 1")
    abstract suspend fun findWorkByTag(tag: String): WorkEntity?

    @Query("SELECT url FROM table_task WHERE sign = :sign AND url != ''  LIMIT 1")
    abstract suspend fun findUrlBySign(sign: String): String?

    @Query("SELECT path FROM table_task WHERE sign = :sign AND path != '' LIMIT 1")
    abstract suspend fun findPathBySign(sign: String): String?

    suspend fun getTask(sign: String): UploadTask? {
        // Reading a task also bumps updateTime, so every lookup counts as a write.
        val find = findTaskBySign(sign) ?: return null
        // The returned task is built from the row read before this write.
        updateTask(find.copy(updateTime = Date()))
        return find.toUploadTask()
    }

    fun toTaskEntity(up: UploadTask): TaskEntity {
        // Both timestamps are set to now on every call, whatever the task's history.
        return TaskEntity(
            uri = up.uri,
            sign = up.sign,
            url = up.url,
            path = up.path,
            createTime = Date(),
            updateTime = Date(),
            currentSize = up.currentSize,
            totalSize = up.totalSize
        )
    }

    fun TaskEntity.toUploadTask(): UploadTask {
        return UploadTask(
            uri = uri,
            sign = sign,
            path = path,
            url = url,
            currentSize = currentSize,
            totalSize = totalSize
        )
    }

    fun map(up: TaskWork, signs: List<String>, uploaded: Boolean = false): WorkEntity {

        // Each sign gets a leading comma, so signs [a, b] give ",a,b".
        var signText = ""
        signs.forEach {
            signText += ("," + it)
        }
        // isSuccess always starts false here; only a later saveOrUploadWork call for the same tag
        // changes it.
        return WorkEntity(
            tag = up.tag,
            tasks = signText,
            isSuccess = false,
            mode = up.mode,
            type = up.type,
            createTime = Date(),
            updateTime = Date()
        )
    }

    /**
     * Once a task has a non-empty url it is left unchanged; otherwise only url, size and updateTime
     * are refreshed.
     */
    suspend fun saveOrUpdate(upload: UploadTask) {
        val task = findTaskBySign(upload.sign)
        if (task == null) {
            insertTask(toTaskEntity(upload))
            return
        }
        // A stored non-empty url wins: the incoming task is ignored even if its url or size
        // differ.
        if (task.url.isNotEmpty()) {
            return
        }
        updateTask(task.copy(url = upload.url, updateTime = Date(), currentSize = upload.currentSize))

    }

    suspend fun saveOrUploadWork(upload: TaskWork, uploaded: Boolean = false) {
        val task = findWorkByTag(upload.tag)
        if (task == null) {
            val signs: MutableList<String> = mutableListOf()
            for (up in upload.task) {
                saveOrUpdate(up)
                signs.add(up.sign)
            }
            // Tasks are saved before the work row, so every sign listed in tasks already has a
            // table_task row when the work row is inserted.
            insertWork(map(upload, signs))
            return
        }
        // For a known tag the task rows are left untouched; isSuccess takes the uploaded argument
        // and updateTime is refreshed.
        updateWork(task.copy(isSuccess = uploaded, updateTime = Date()))
    }

    /**
     * Inserts the whole task if it is unseen, else updates only currentSize and updateTime.
     */
    suspend fun updateProgress(task: UploadTask) {
        val finded = findTaskBySign(task.sign)
        if (finded == null) {
            insertTask(toTaskEntity(task))
            return
        }
        updateTask(finded.copy(updateTime = Date(), currentSize = task.currentSize))

    }
}
