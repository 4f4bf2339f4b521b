/*
 * Room database holding the task and work tables, opened once per process as a locked lazy
 * singleton on the file upload_jb.db.
 */
package com.dorriza.upload.core.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dorriza.upload.core.model.TaskEntity
import com.dorriza.upload.core.model.WorkEntity

@androidx.room.Database(
    entities = [
        TaskEntity::class,
        WorkEntity::class
    ], version = 1, exportSchema = false
)
@TypeConverters(DateConverter::class)
abstract class UploadDb : RoomDatabase() {
    abstract fun getUploadDao(): UploadDao

    companion object {
        private var INSTANCE: UploadDb? = null
        fun getDatabase(context: Context): UploadDb {
            // Locking on the class makes the null check and the build one step, so concurrent
            // first calls share one instance; applicationContext keeps a caller's Activity from
            // being held.
            synchronized(UploadDb::class.java) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        UploadDb::class.java, "upload_jb.db"
                    ).build()
                }
                return INSTANCE!!
            }
        }
    }
}
