/*
 * Models one chat session and formats it for display: a capped unread count, the peer's name and
 * avatar, and the last message. A leading sending or failed marker on that message gets an icon
 * span.
 */
package com.dorriza.im.model

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import com.dorriza.base.ktx.getDrawable
import com.dorriza.base.ktx.setImageSpan
import com.dorriza.base.model.BaseModel
import com.dorriza.im.R
import com.dorriza.im.model.type.SessionType
import java.util.Date

class Session : BaseModel() {

    //拥有者的ID
    var ownerId: Long = 0

    //拥有者的类型，有可能为人，有可能为机构
    var ownerType: String? = null

    //对方的ID
    var targetId: Long = 0

    //对方会话标识
    var sessionKey:String? =null

    //会话类型
    var targetType: SessionType = SessionType.empty

    //未读数
    var unreadCount: Int = 0

    //未读数
    val unReadCount get() = if (unreadCount >= 100) "•••" else unreadCount.toString()

    //最后一条消息
    var latestMessage:String? = null

    //最后一条消息类型
    //txt是文本类型
    var latestType: String? = null

    //最后一条消息时间
    var latestTime: Date? = null

    //对方用户信息
    var user: ImUser? = null

    /**
     * Latest message 隐藏
     */
    fun goneLastMsg() = latestMessage == null || latestMessage!!.isEmpty()

    /**
     * 显示未读数量
     */
    fun showUnReadCount() = unreadCount != 0

    /**
     * 内容对比
     */
    fun contentDiff(): String {
        // Joins the shown fields into one string, so the result changes when any of them changes.
        // Null parts appear as the text null.
        return "${latestMessage}${user?.nickname}${user?.avatar}${latestTime?.time}${unreadCount}"
    }

    /**
     * 聊天头像
     */
    val icon get() = user?.avatar ?: ""

    /**
     * 聊天名字
     */
    val name get() = user?.nickname ?: ""


    //获取本地化会话的内容
    fun getLastMessage(context: Context):CharSequence{
        val localMsg = latestMessage ?: ""
        var index = 0
        var msgRes:CharSequence = localMsg
        // The markers are checked in order. A message with neither marker is returned unchanged as
        // plain text.
        if(localMsg.startsWith("[sending]")){
            index = "[sending]".count()
            // The icon span is set over characters 0 to 9, the length of [sending].
            getDrawable(context,R.drawable.im_chat_sending)?.toBitmap()!!.let {
                msgRes = setImageSpan(msgRes,context,it,0,index)
            }
        }else if (localMsg.startsWith("[sendfail]")){
            // Same as above, with index 10 for the ten characters of [sendfail].
            index = "[sendfail]".count()
            getDrawable(context,R.drawable.im_chat_send_fail)?.toBitmap()!!.let {
                msgRes = setImageSpan(msgRes,context,it,0,index)
            }
        }
        return msgRes
    }
}
