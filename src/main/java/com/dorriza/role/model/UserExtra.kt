/*
 * Extra per-user data: an unread count that defaults to zero.
 */
package com.dorriza.role.model

class UserExtra {
    var unreadCount: Int = 0
}
