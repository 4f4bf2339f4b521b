package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

/**
 *
 * Description:Banner信息
 *
 */
data class Banner(
    val appColumnId: Long = 0,
    val columnStr: String? = null,
    val cover: String? = null,
    val location: String = "",
    val locationStr: String = "",
    val name: String = "",
    val roleId: Long = 0,
    val sort: Int = 0,
    val targetId: String = "",
    val targetPath: String? = "",
    val targetType: String = "",
    val targetTypeStr: String = ""
) : BaseModel()
