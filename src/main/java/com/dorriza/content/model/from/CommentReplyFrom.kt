/*
 * Carries only the reply text; the reply target is not part of it.
 */
package com.dorriza.content.model.from

data class CommentReplyFrom(val content: String)
