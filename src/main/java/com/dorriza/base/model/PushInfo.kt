package com.dorriza.base.model

/**
 * Payload of a push message ("data" extra): where a tap on it leads.
 */
class PushInfo(
    val targetPath: String? = null,
    val jumpType: String? = null,
    val jumpId: String? = null
)
