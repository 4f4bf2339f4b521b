/*
 * Wraps a single payload; Java serialization works only when the payload is serializable.
 */
package com.dorriza.base.model

import java.io.Serializable

data class NotificationData<out T>(val data: T) : Serializable
