/*
 * Describes one push subscription entry and derives display flags from its raw fields. Only 1
 * counts as subscribed. group maps a null groupName to empty, but isEmptyGroup is true only for an
 * empty string, not null. hideGroup and hideRemark are true for null or empty.
 */
package com.dorriza.im.model

import com.dorriza.base.model.BaseModel

class PushSubscribes : BaseModel() {

    //订阅类型
    var serviceTargetType: String = ""

    //是否订阅
    var isSubscribe: Int = 0

    //订阅的logo
    var image: String? = ""

    //订阅标题
    var displayName: String = ""

    //标题下描述信息
    var displayDesc: String? = ""

    //分组
    var groupName: String? = null

    //用户ID
    var userId: Long = 0

    //有可能分组
    val group get() = groupName ?: ""

    //是否订阅
    val isSubscribes get() = isSubscribe == 1

    //组名是否为默认
    val isEmptyGroup get() = groupName == ""

    //隐藏分组，没有组名或组名为空
    fun hideGroup() = groupName == null || groupName.isNullOrEmpty()

    //隐藏描述，空显示
    fun hideRemark() = displayDesc == null || displayDesc.isNullOrEmpty()
}
