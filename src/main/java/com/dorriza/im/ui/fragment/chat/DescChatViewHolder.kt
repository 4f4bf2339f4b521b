/*
 * Binds a description row by setting chat_desc to the chat content's getDesc text. A null chat or
 * null content sets the text to null.
 */
package com.dorriza.im.ui.fragment.chat

import android.view.View
import android.widget.TextView
import com.dorriza.im.R
import com.dorriza.im.chat.ChatManager
import com.dorriza.im.model.Chat

class DescChatViewHolder(itemView: View) : ImChatViewHolder(itemView) {
    override fun bindData(chat: Chat?, adapter: ImChatAdapter, position: Int, chatManager: ChatManager) {
        itemView.findViewById<TextView>(R.id.chat_desc).apply {
           text =  chat?.content?.getDesc(itemView.context)
        }

    }
}
