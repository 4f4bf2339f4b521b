/*
 * Scenes for user lists; getScene returns null for any unmatched name, including "none", so
 * callers must handle null.
 */
package com.dorriza.content.model.enumType

enum class UserListType {
    search, atUser, message, fans, follow, none;

    companion object {
        fun getScene(name: String): UserListType? {
            return when (name) {
                search.name -> search
                atUser.name -> atUser
                fans.name -> fans
                follow.name -> follow
                message.name -> message
                else -> null
            }
        }
    }
}
