package com.dorriza.im.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Without exportSchema no schema file is written, and no migrations are added to the builder here.
 */
@Database(
    entities = [Session::class, SessionMessage::class],
    version = 9,
    exportSchema = false
)
@TypeConverters(DateConverter::class)
abstract class ImDataBase : RoomDatabase() {

    abstract fun sessionDao(): SessionDao

    abstract fun chatDao(): ChatDao

    companion object {

        private var sInstance: ImDataBase? = null
            set(value) {
                field = value
            }
            get() {
                return field
            }

        fun getDatabase(context: Context): ImDataBase {
            // The lock makes the null check and the build one step, so concurrent callers share
            // one instance.
            synchronized(ImDataBase::class.java) {
                if (sInstance == null) {
                    // The application context is used so the singleton does not hold an activity.
                    sInstance = Room.databaseBuilder(
                        context.applicationContext,
                        ImDataBase::class.java,
                        "im_chat.db"
                    ).build()
                }
                return sInstance!!
            }
        }
    }
}
