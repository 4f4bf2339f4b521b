/*
 * Request body for tag operations: naming tags, deleting by id, or nesting several tags.
 */
package com.dorriza.app.model

data class TagForm(
        val name: String? = null,
        val deleteTagIds: List<Long>? = null,
        val id: Long? = null,
        val parentId: Long? = null,
        val type: String? = null,
        val tagList: List<TagForm>? = null,

        )
