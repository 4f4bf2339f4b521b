/*
 * Request body listing tag ids to set, add and delete.
 */
package com.dorriza.app.model

data class UpdateTagForm(
        val tagIds: List<Long>? = null,
        val addTagIds: List<Long>? = null,
        val deleteTagInfoIds: List<Long>? = null,
)
