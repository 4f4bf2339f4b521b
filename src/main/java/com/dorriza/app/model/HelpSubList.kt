/*
 * Help sub-entry carrying a parentId, title, content text and sort value.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

data class HelpSubList(
    val parentId: Long,
    val title: String,
    val content: String,
    val sort: Int
) : BaseModel()
