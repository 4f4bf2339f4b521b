/*
 * Binds a message row: avatar, nickname, a selection marker, a send-status icon and the content
 * area. Drawing the content is delegated to the MessageProvider that ChatManager returns for the
 * content's class. bindData sets the header views, then runs bindSelectState and bindContent, and
 * onPostBind refreshes only the send-status icon. Selection lives on chat.selectType, is toggled
 * by a click on the row root and is redrawn through adapter.notifyItemChanged. A send-status icon
 * showing status -1 starts manager.retry on an IO coroutine when tapped.
 */
package com.dorriza.im.ui.fragment.chat

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorriza.base.ktx.getColor as getColorCompat
import com.dorriza.base.ktx.getDrawable as getDrawableCompat
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.viewBinding.bindingAdapter.loadImage
import com.dorriza.im.R
import com.dorriza.im.chat.ChatManager
import com.dorriza.im.model.Chat
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * contentView is the view handed to the provider's onBindData; viewType decides whether the
 * send-status icon is shown at all.
 */
class MsgChatViewHolder(
    chatFragment: SoftReference<ImChatFragment>,
    val viewType: Int,
    private val contentView: View,
    itemView: View
) :
    ImChatViewHolder(itemView, contextRef = chatFragment) {

    override fun bindData(chat: Chat?, adapter: ImChatAdapter, position: Int, chatManager: ChatManager) {
        val avatar = itemView.findViewById<ImageView>(R.id.chat_avatar)
        val name = itemView.findViewById<TextView>(R.id.chat_name)
        // A null chat skips the whole bind, so the recycled views keep what the previous bind put
        // in them.
        chat?.run {
            // Neither call passes a provider, so only the avatar (handled by its id) reacts to
            // these listeners.
            onClickImpl(avatar, position, chat)
            onClickImpl(name, position, chat)
            if (avatar != null) {
                avatar.loadImage(chat.fromUser?.avatar, shape = null, isAvatar = true)
            }
            name?.text = chat.fromUser?.nickname
            bindSelectState(chat!!, adapter, position)

            bindContent(this, position, chatManager)


        }
    }

    override fun onPostBind(chat: Chat?, adapter: ImChatAdapter, position: Int, chatManager: ChatManager) {
        chat?.run {
            itemView.findViewById<ImageView>(R.id.im_send_state)?.let {
                updateSendStatus(this, it, chatManager)
            }
        }
    }

    /**
     * The provider is looked up by the KClass of chat.content, so each content type gets its own
     * renderer.
     */
    private fun bindContent(chat: Chat, position: Int, manager: ChatManager) {
        val provider = manager.getProvider(chat.content::class)
        itemView.findViewById<ImageView>(R.id.im_send_state)?.let {
            updateSendStatus(chat, it, manager)
        }
        onClickImpl(itemView.findViewById<FrameLayout>(R.id.chat_content), position, chat, provider)
        // The tag is set before onBindData, so the chat is already attached to contentView while
        // the provider binds.
        contentView.setTag(R.id.im_chat_data, chat)
        provider.onBindData(contentView, chat.content, position)
    }

    /**
     * selectType 2 shows ic_select, 1 shows ic_not_selected tinted with im_chat_un_select, and any
     * other value hides the marker.
     */
    private fun bindSelectState(chat: Chat, adapter: ImChatAdapter, position: Int) {
        val select = itemView.findViewById<ImageView>(R.id.chat_select)
        val selectRoot = itemView.findViewById<View>(R.id.chat_message_root)
        when (chat.selectType) {
            2 -> {
                select?.visibility = View.VISIBLE
                select?.setImageResource(R.drawable.ic_select)
            }
            1 -> {
                select?.visibility = View.VISIBLE
                // base library helpers, not the Context members of the same name
                val drawable = itemView.context.getDrawableCompat(R.drawable.ic_not_selected)?.apply {
                    setTint(itemView.context.getColorCompat(R.color.im_chat_un_select))
                }
                select?.setImageDrawable(drawable)
            }
            else -> {
                select?.visibility = View.GONE
            }

        }

        // The listener is replaced on every bind, so it captures the current chat and position;
        // onSelectClick ignores states other than 1 and 2.
        selectRoot?.setOnClickListener {
            onSelectClick(chat, adapter, position, it)
        }

    }

    /**
     * viewType 17 hides the icon and returns before the retry listener is attached. Status 0 shows
     * a spinning loading icon, -1 shows the error icon, 1 hides it, and any other value leaves the
     * icon as it was.
     */
    private fun updateSendStatus(chat: Chat, imView: ImageView, manager: ChatManager) {
        if (viewType == 17) {
            imView.visibility = View.GONE
            return
        }
        when (chat.status) {
            0 -> {
                val animation =
                    AnimationUtils.loadAnimation(imView.context, R.anim.im_loading).apply {
                        repeatMode = Animation.RESTART
                        repeatCount = Animation.INFINITE
                        interpolator = LinearInterpolator()

                    }
                imView.setImageResource(R.drawable.im_chat_loading)
                imView.startAnimation(animation)
                imView.visibility = View.VISIBLE
            }
            -1 -> {
                // Stops the spinner that status 0 may have started on this recycled view before
                // the error icon is shown.
                imView.clearAnimation()
                imView.setImageResource(R.drawable.im_chat_error)
                imView.visibility = View.VISIBLE
            }
            1 -> {
                imView.visibility = View.GONE

            }
        }
        // chat.status is read at tap time rather than at bind time, so a retry is only started
        // while the message is still at -1.
        imView.setThrottledClick {
            if (chat.status == -1) {
                // retry runs on Dispatchers.IO, off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    manager.retry(chat)
                }
            }

        }
    }

    companion object {


        /**
         * Toggles 2 to 1 or 1 to 2 and redraws the row; notifyItemChanged re-runs the bind, so
         * bindSelectState shows the new marker. Any other value changes nothing. position is the
         * one captured at bind time.
         */
        private fun onSelectClick(data: Chat, adapter: ImChatAdapter, position: Int, view: View) {
            when (data.selectType) {
                2 -> {
                    data.selectType = 1
                    adapter.notifyItemChanged(position)

                }
                1 -> {
                    data.selectType = 2
                    adapter.notifyItemChanged(position)

                }
            }
        }
    }


}
