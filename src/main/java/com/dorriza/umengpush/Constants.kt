/*
 * Holds the notification channel id that PushInitImpl uses for its default notifications.
 */
package com.dorriza.umengpush

val defaultChannel = "Default"
