package com.dorriza.im.model.chat.db

import com.dorriza.im.model.chat.MsgType
import java.util.Date

/**
 * Row for one chat message. The fields content, sessionKey, createTime and updateTime have no
 * default and must always be given. Per the field notes, seq increases within a session, so seq
 * with the session identifies one message.
 */
data class ChatEntity(
    val id: Long = 0,//: 消息id：自增
    val chatId: String? = null,//: 唯一标示 由服务端生成或则客户端本地生成 但是单向生成 避免重复
    val seq: Long = 0,// 消息队列值 服务单个会话唯一递增 与session 结合唯一
    val quoteChatId: String? = null,//引用chatId 没有则不需要设置
    val fromId: String? = null,
    val toId: String? = null,//消息发送服务端id
    val msgType: MsgType = MsgType.send_msg,//消息类型
    val status: Int = 0,//: 聊天记录种类 参考ChatStatus 通过服务聊天状态
    val content: String,//: 消息内容
    val type: String = "text",//: 消息内容类型
    val sessionId: String? = null,//: 会话id 用来确定单个会话唯一性
    val sessionKey: String,//: 会话id 用来确定单个会话唯一性
    val isRead: Int = 0,//: 是否已读状态
    val isDelete: Int = 0,
    val createTime: Date,//: 创建时间
    val updateTime: Date,//: 更新删除或则有新的更新发送或则接收
)
