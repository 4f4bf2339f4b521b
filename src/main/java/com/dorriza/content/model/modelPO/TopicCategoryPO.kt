/*
 * Holds one topic category's name, optional icon, sort order, owner ids and topic count.
 */
package com.dorriza.content.model.modelPO

import com.dorriza.base.model.BaseModel

data class TopicCategoryPO(
    val icon: String? = null,
    val name: String = "",
    val roleId: Long = 0L,
    val sort: Int = 0,
    val sysUserId: Long = 0L,
    val topicCount: Int = 0,
) : BaseModel()
