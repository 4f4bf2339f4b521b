/*
 * Event record with a nullable id, an optional label and a nullable data map.
 */
package com.dorriza.base.model

data class EventPoint(val eventId: String?, val label: String? = null, val data: Map<String, Any>?)
