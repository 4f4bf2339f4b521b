/*
 * Tab model for a topic category, adding a role, a sort position, an owner id and a topic count.
 */
package com.dorriza.content.model

import com.dorriza.ui.model.TabBaseModel

data class TopicCategory(
    var roleId: Long = 0L,
    var sort: Int = 0,
    var sysUserId: Long = 0L,
    var topicCount: Int = 0
) : TabBaseModel()
