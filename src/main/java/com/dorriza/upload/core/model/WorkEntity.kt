/*
 * Immutable record of one work item's tag, tasks, outcome, mode, type and timestamps.
 */
package com.dorriza.upload.core.model

import java.util.Date

data class WorkEntity(
    val tag:String,
    val tasks:String,
    val isSuccess:Boolean,
    val mode:String,
    val type:String,
    val createTime:Date,
    val updateTime:Date,
)
