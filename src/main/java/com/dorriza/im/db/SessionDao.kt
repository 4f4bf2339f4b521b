/*
 * Declares the session queries for Room to implement, plus one concrete save that maps a domain
 * Session to a SessionEntity before inserting it. Every read is limited to rows with is_delete =
 * 0, and most are also limited to one user. Deletion only sets that flag.
 */
package com.dorriza.im.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorriza.im.model.Session
import com.dorriza.im.model.chat.db.SessionEntity
import java.util.Date

/**
 * Sessions of the current user in `table_session`, as ImDataBase_Impl creates the table.
 */
@Dao
abstract class SessionDao {

    /**
     * With REPLACE, a save that conflicts with an existing row overwrites the whole row. The
     * returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSession(session: SessionEntity): Long

    /**
     * 保存会话
     */
    open suspend fun saveSession(session: Session) {
        // One Date serves both fallbacks, so a session that has neither time gets equal create and
        // update times.
        val now = Date()
        // Ids are stored as their toString text. Entity fields not named here take SessionEntity's
        // defaults on every save, and through REPLACE they also overwrite the stored values.
        insertSession(
            SessionEntity(
                sessionId = session.id.toString(),
                sessionKey = session.sessionKey,
                targetId = session.targetId.toString(),
                targetType = session.targetType,
                latestMessage = session.latestMessage,
                latestType = session.latestType,
                latestTime = session.latestTime,
                unreadCount = session.unreadCount,
                userId = session.ownerId.toString(),
                createTime = session.createTime ?: now,
                updateTime = session.updateTime ?: now
            )
        )
    }

    /**
     * Newest latest_date comes first and update_time breaks ties: of two sessions both at latest
     * 200, the one updated at 90 comes before the one updated at 50.
     */
    @Query("select * from table_session where user_id = :userId and is_delete = 0 order by latest_date desc, update_time desc")
    abstract fun getSessionsPaged(userId: String): PagingSource<Int, SessionEntity>

    @Query("select count(*) from table_session where user_id = :userId and is_delete = 0")
    abstract suspend fun getSessionCount(userId: String): Int

    @Query("update table_session set latest_message = :message where session_id = :sessionId")
    abstract suspend fun updateLastMsg(sessionId: String, message: String?): Int

    /**
     * Returns the session_id of the first live row for this user and target, or null if there is
     * none.
     */
    @Query("select session_id from table_session where user_id = :fromId and target_id = :targetId and is_delete = 0 limit 1")
    abstract suspend fun findSessionKeyByTarget(fromId: String, targetId: String): String?

    @Query("select session_key from table_session where target_id = :targetId and is_delete = 0 limit 1")
    abstract suspend fun getSessionKey(targetId: String): String?

    @Query("select session_id from table_session where user_id = :userId and unread_count > 0 and is_delete = 0")
    abstract suspend fun getUnReadSessionIds(userId: String): List<Long>

    /**
     * Lists every live session id of the user, whether or not it has unread messages.
     */
    @Query("select session_id from table_session where user_id = :userId and is_delete = 0")
    abstract suspend fun getAllSessionIds(userId: String): List<Long>

    /**
     * Only flags the row, which leaves it in the table but hidden from every read that filters
     * is_delete = 0.
     */
    @Query("update table_session set is_delete = 1 where session_id = :sessionId")
    abstract suspend fun softDeleteSession(sessionId: String): Int
}
