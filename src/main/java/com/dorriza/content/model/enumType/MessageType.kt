package com.dorriza.content.model.enumType

//消息类型  like:点赞 comment:评论
enum class MessageType {
    /**
     * Only like and comment are described above; the other names are sent as is.
     */
    collect, at, like, like_collect,comment
}
