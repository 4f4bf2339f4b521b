/*
 * Lets Room store Date fields as epoch-millisecond Long columns and read them back, keeping null
 * as null.
 */
package com.dorriza.im.db

import androidx.room.TypeConverter
import java.util.Date

object DateConverter {

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromTimestamp(time: Long?): Date? {
        return time?.let { Date(it) }
    }
}
