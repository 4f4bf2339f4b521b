/*
 * Sets the user's list scene in place and returns the same instance for chaining.
 */
package com.dorriza.content.api.repo

import com.dorriza.content.model.ContentUser
import com.dorriza.content.model.enumType.UserListType

/**
 * 给用户实体赋予目标页面的分类
 * */
fun ContentUser.applyUserListScene(scene: UserListType): ContentUser = apply {
    userListScene = scene
}
