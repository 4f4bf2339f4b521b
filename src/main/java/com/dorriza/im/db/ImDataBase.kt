/*
 * Room database for the chat store, with user, chat, group, remark and session tables in
 * im_chat.db. Date fields go through DateConverter. Callers get one shared instance from
 * getInstance and reach data through the session and chat DAOs.
 */
package com.dorriza.im.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dorriza.im.model.chat.db.ChatEntity
import com.dorriza.im.model.chat.db.GroupEntity
import com.dorriza.im.model.chat.db.RemarkEntity
import com.dorriza.im.model.chat.db.SessionEntity
import com.dorriza.im.model.chat.db.UserEntity

/**
 * With exportSchema false, no schema file is written. Changing these entities needs a version
 * change that Room accepts.
 */
@Database(
    entities = [UserEntity::class, ChatEntity::class, GroupEntity::class, RemarkEntity::class, SessionEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(DateConverter::class)
abstract class ImDataBase : RoomDatabase() {

    abstract fun sessionDao(): SessionDao

    abstract fun chatDao(): ChatDao

    companion object {

        /**
         * Holds the shared database once built. The accessors only pass the field through.
         */
        private var sInstance: ImDataBase? = null
            set(value) {
                field = value
            }
            get() {
                return field
            }

        fun getInstance(context: Context): ImDataBase {
            // Locking on the class means concurrent first calls build only one database.
            synchronized(ImDataBase::class.java) {
                if (sInstance == null) {
                    // Built from the application context rather than the caller's context.
                    sInstance = Room.databaseBuilder(
                        context.applicationContext,
                        ImDataBase::class.java,
                        "im_chat.db"
                    ).build()
                }
                // Cannot be null here, because it was set just above while holding the lock.
                return sInstance!!
            }
        }
    }
}
