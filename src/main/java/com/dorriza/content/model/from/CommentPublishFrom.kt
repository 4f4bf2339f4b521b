/*
 * Pairs the text of a new comment with the content id it belongs to.
 */
package com.dorriza.content.model.from

data class CommentPublishFrom(
    val content: String,
    val contentId: Long
)
