/*
 * Models a service that may own a chat session. Date, subtitle and unread values come from that
 * session when present. Without one, they fall back to creation time, intro, an empty string or
 * false.
 */
package com.dorriza.im.model

import com.dorriza.base.model.BaseModel
import java.util.Date

class Server : BaseModel() {

    var name: String? = null //服务名

    var logo: String? = null //LOGO

    var type: String? = null //服务类型

    var targetType: String = ""

    var label: String? = null //服务标签

    var isImAvailable:Int =0 //是否实时推送
    /**
     * Plain count with no derived logic; it defaults to zero.
     */
    var fansCount:Int =0

    //简介
    var intro: String? = null

    //会话
    var session: Session? = null

    /**
     * With a session, the date is its latestTime even when that is null; createTime is used only
     * when there is no session.
     */
    val date get() = if (session != null) session?.latestTime else createTime

    val subtitle get() = if (session != null) session?.latestMessage ?: "" else intro ?: ""

    /**
     * 获取未读数
     */
    val unReadCount get() = session?.unReadCount ?: ""

    /**
     * 服务对外目标ID
     */
    var targetId: String? = null

    /**
     * 服务之间目标标识
     */
    var targetPath: String? = null

    //JUMP 类型
    var jumpType:String =""

    //跳转的参数
    var jumpId:String?=null

    //角色ID
    var roleId:Long = 0

    /**
     * 是否显示未读数量
     */
    fun showUnReadCount() = session?.showUnReadCount() ?: false

    // 会话id
    val sessionId get() = session?.id ?: 0L


}
