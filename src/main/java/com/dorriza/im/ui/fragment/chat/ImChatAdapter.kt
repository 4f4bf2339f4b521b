/*
 * A paged adapter for a chat conversation. Each item's view type comes from
 * chatManager.encodeMsgType, and onCreateViewHolder splits that view type with resolveMessageType
 * into a type code and kc, the key used to fetch the message provider. Codes 17 and 18 build
 * message rows, where a bubble wraps the provider's view; 20 builds a description row and any
 * other code a time row. Items are matched by id and compared by contentDiff. Binds that carry
 * payloads go to the holder's onPostBind instead of bindData.
 */
package com.dorriza.im.ui.fragment.chat

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.dorriza.im.IMConfig
import com.dorriza.im.R
import com.dorriza.im.chat.ChatManager
import com.dorriza.im.chat.provider.MessageProvider
import com.dorriza.im.model.Chat
import com.dorriza.im.model.chat.message.MessageContent
import java.lang.ref.SoftReference

open class ImChatAdapter(
    private val chatFragment: SoftReference<ImChatFragment>,
    private val chatManager: ChatManager
) : PagingDataAdapter<Chat, ImChatViewHolder>(COMPARATOR) {


    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<Chat>() {

            override fun areItemsTheSame(oldItem: Chat, newItem: Chat): Boolean {
                return oldItem.id == newItem.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Chat, newItem: Chat): Boolean {
                return isSameContent(oldItem, newItem)
            }

            fun isSameContent(oldItem: Chat, newItem: Chat): Boolean {
                // When contentDiff differs between the old and new item, DiffUtil rebinds that
                // row.
                return oldItem.contentDiff() == newItem.contentDiff()
            }

        }
    }

    override fun getItemViewType(position: Int): Int {

        // getItem can return null for a placeholder that has not loaded; it is passed to
        // encodeMsgType as is.
        return chatManager.encodeMsgType(getItem(position))
    }

    fun createDescViewHolder(parent: ViewGroup): DescChatViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.im_view_item_chat_desc, parent, false)

        view.findViewById<TextView>(R.id.chat_desc)?.apply {
            // textSize is in pixels, so it is scaled in pixels to avoid applying density twice;
            // for example, 14 px times a textScale of 1.2 gives 16.8 px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * IMConfig.textScale)
        }


        return DescChatViewHolder(view)
    }

    fun createMsgViewHolder(
        parent: View,
        typeCode: Int,
        provider: MessageProvider<out MessageContent>
    ): MsgChatViewHolder {

        // Here parent is the inflated row view, and contentContainer is that row's frame for the
        // message content.
        val contentContainer = parent.findViewById<FrameLayout>(R.id.chat_message_content)

        // 18: 发送的消息
        val layoutId = when {
            // A provider without a bubble gets the empty bubble whatever the direction; otherwise
            // 18 gets the send bubble and every other code gets the receive bubble.
            !provider.hasBubble() -> R.layout.im_empty_bubble
            typeCode == 18 -> R.layout.im_send_bubble
            else -> R.layout.im_receive_bubble
        }

        // When a root is given and attached, inflate returns that root, so the lookup below
        // searches the whole container for chat_content.
        val bubbleView = LayoutInflater.from(parent.context).inflate(layoutId, contentContainer, true)

        // 17: 接收的消息
        val createView = provider.createView(parent.context, typeCode == 17)

        // If the bubble layout has no chat_content, the provider's view is not added to it.
        bubbleView.findViewById<FrameLayout>(R.id.chat_content)?.also {
            it.addView(createView)
        }

        return MsgChatViewHolder(chatFragment, typeCode, createView, parent)
    }

    fun createTimeViewHolder(parent: ViewGroup): TimeChatViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.im_view_item_chat_time, parent, false)

        view.findViewById<TextView>(R.id.chat_time)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * IMConfig.textScale)
        }


        return TimeChatViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImChatViewHolder, position: Int) {
        holder.bindData(getItem(position), this@ImChatAdapter, position, chatManager)
    }

    override fun onBindViewHolder(holder: ImChatViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads, super routes to the two-argument onBindViewHolder and so to bindData;
        // with payloads, only onPostBind runs.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads)
        else
            holder.onPostBind(getItem(position), this@ImChatAdapter, position, chatManager)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImChatViewHolder {
        val (type, kc) = chatManager.resolveMessageType(viewType)

        // 17: 接收的消息, 18: 发送的消息, 20: 描述, 其余为时间
        return when (type) {
            // Sent messages use the right-hand row layout and received messages the left-hand one,
            // and each is paired with its provider from kc.
            18 -> {
                createMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.im_view_item_chat_right, parent, false),
                    type,
                    chatManager.getProvider(kc)
                )
            }
            17 -> {
                createMsgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.im_view_item_chat_left, parent, false),
                    type,
                    chatManager.getProvider(kc)
                )
            }
            20 -> createDescViewHolder(parent)

            else -> createTimeViewHolder(parent)
        }

    }
}
