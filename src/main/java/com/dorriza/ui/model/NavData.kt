/*
 * Title paired with a mutable unread count that starts at 0.
 */
package com.dorriza.ui.model

data class NavData(
    val title: String,
    var unReadCount: Int = 0
)
