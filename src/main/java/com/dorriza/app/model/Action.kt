/*
 * Data holder for a named action with an icon and an optional navigation target.
 */
package com.dorriza.app.model

data class Action(
    val icon: String,
    val name: String,
    val targetId: String? = null,
    val targetPath: String = "",
    val targetType: String = ""
)
