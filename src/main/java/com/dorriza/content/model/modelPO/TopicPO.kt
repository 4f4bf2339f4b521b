/*
 * Holds one topic's name, optional cover and description, category id and object, owner id,
 * counters and optional user list; every parameter has a default, so an argument-free instance is
 * valid.
 */
package com.dorriza.content.model.modelPO

import com.dorriza.base.model.BaseModel
import com.dorriza.content.model.ContentUser

data class TopicPO(
    val commentCount: Int = 0,
    val contentCount: Int = 0,
    val contentTopicCategory: ContentTopicCategory? = null,
    val cover: String? = null,
    val describe: String? = null,
    val name: String = "",
    val sort: Int = 0,
    val sysUserId: Long = 0L,
    val topicCategoryId: Long = 0L,
    val userCount: Int = 0,
    val userList: List<ContentUser>? = null,
    val viewCount: Int = 0,
) : BaseModel()
