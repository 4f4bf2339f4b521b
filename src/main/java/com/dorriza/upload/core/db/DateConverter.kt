/*
 * Room converters storing Date as epoch milliseconds; null passes through in both directions.
 */
package com.dorriza.upload.core.db

import androidx.room.TypeConverter
import java.util.Date

object DateConverter {
    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
