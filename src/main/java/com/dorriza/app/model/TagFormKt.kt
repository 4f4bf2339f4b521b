/*
 * Builds TagForm requests. deleteTagFrom fills only deleteTagIds, while tagFrom names one tag
 * directly or nests one child per name.
 */
@file:JvmName("TagFormKt")

package com.dorriza.app.model

fun deleteTagFrom(vararg ids: Long): TagForm {
    return TagForm(deleteTagIds = ids.toList())
}

fun tagFrom(parentId: Long? = null, vararg name: String, type: String?): TagForm {
    // Zero names take the else branch and give an empty tagList.
    return if (name.size == 1) {
        TagForm(name[0], parentId = parentId, type = type)
    } else {
        TagForm(parentId = parentId, type = type, tagList = name.map { TagForm(name = it, type = type) })
    }
}
