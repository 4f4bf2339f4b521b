/*
 * Stores one group row; unset fields default to null or zero, member to an empty string.
 */
package com.dorriza.im.model.chat.db

import java.util.Date

data class GroupEntity(
    val id:Long=0,
    val groupId:String?=null,
    val nickname:String?=null,
    val avatar:String?=null,
    val noticeId:String?=null,
    val member: String = "",
    val isDelete:Int=0,
    val createTime:Date?=null,
    val updateTime:Date?=null
)
