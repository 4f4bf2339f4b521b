/*
 * Immutable topic category record; only roleId may be omitted, and it defaults to null.
 */
package com.dorriza.content.model.modelPO

import com.dorriza.base.model.BaseModel

data class ContentTopicCategory(
    val icon: String,
    val name: String,
    val roleId: Long? = null,
    val sort: Int,
    val sysUserId: Long
) :
    BaseModel()
