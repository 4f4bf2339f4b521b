package com.dorriza.upload.core.model

import java.util.Date

/**
 * 上传任务
 * */
data class TaskEntity(
    val uri: String = "",
    val sign: String = "",
    val url: String = "",
    val path: String = "",
    val createTime: Date,
    val updateTime: Date,
    val currentSize: Long = 0,
    val totalSize: Long = 0,
)
