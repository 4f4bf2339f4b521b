/*
 * Lists the display kinds of chat rows, including time and description rows.
 */
package com.dorriza.im.model.chat

enum class MsgType {
    //    接收消息
    receive_msg,

    //    自己发送消息
    send_msg,

    //    描述类型消息
    desc_msg,

    //    时间类型消息
    time_msg;

    companion object {
        /**
         * Unknown or misspelled names fall back to send_msg, e.g. "foo" yields send_msg.
         */
        fun getTypeWithName(name: String): MsgType {
            return when (name) {
                "desc_msg" -> desc_msg
                "receive_msg" -> receive_msg
                "time_msg" -> time_msg
                else -> send_msg
            }
        }
    }
}
