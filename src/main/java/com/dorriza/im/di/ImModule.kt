/*
 * Hands out the session and chat DAOs, each taken from the database instance that
 * ImDataBase.getInstance returns for the given context.
 */
package com.dorriza.im.di

import android.content.Context
import com.dorriza.im.db.ChatDao
import com.dorriza.im.db.ImDataBase
import com.dorriza.im.db.SessionDao

object ImModule {
    fun provideSessionDao(context: Context): SessionDao {
        return ImDataBase.getInstance(context).sessionDao()
    }

    fun provideChatDao(context: Context): ChatDao {
        return ImDataBase.getInstance(context).chatDao()
    }
}
