/*
 * Describes one report against a target; content and images default to empty strings.
 */
package com.dorriza.content.model.from

data class ReportFrom(
    val reportTypeId: Long,
    val targetId: Long,
    val targetType: String,
    val content: String = "",
    val images: String = ""
)
