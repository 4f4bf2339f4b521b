/*
 * Base view holder for chat rows that binds a Chat and wires single, long and double clicks on the
 * row's views. Subclasses implement bindData, may override onPostBind, and call onClickImpl for
 * each view that should react. Clicks on the view with id chat_avatar go first to the fragment's
 * handleClickType; clicks on any other view go to the given MessageProvider with the chat's
 * content. The fragment is held only through a SoftReference, so every use goes through get() and
 * does nothing once it has been cleared.
 */
package com.dorriza.im.ui.fragment.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ktx.routeFromFragment
import com.dorriza.base.ktx.setOnDoubleClick
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.im.IMConfig
import com.dorriza.im.R
import com.dorriza.im.model.chat.message.MessageContent
import com.dorriza.im.chat.ChatManager
import com.dorriza.im.chat.provider.MessageProvider
import com.dorriza.im.model.Chat
import com.dorriza.im.model.type.ClickType
import java.lang.ref.SoftReference

abstract class ImChatViewHolder(
    itemView: View,
    contextRef: SoftReference<ImChatFragment>? = null
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * Every path returns true, so the long press always counts as consumed.
         */
        private fun onLongClick(
            holder: ImChatViewHolder,
            position: Int,
            provider: MessageProvider<*>?,
            view: View,
            chat: Chat,
            v2: View?
        ): Boolean {
            // v2 is the view the listener fired on; only the avatar is routed to the fragment, and
            // everything else goes to the provider.
            if (v2 != null && v2.id == R.id.chat_avatar) {
                holder.fragmentRef?.get()?.let {
                    if (it.handleClickType(ClickType.Long, position)) {
                        return true
                    }
                }
            } else {
                (provider as MessageProvider<MessageContent>?)?.onItemLongClick(holder.fragmentRef, view, position, chat.content, chat)
            }
            return true
        }

    }

    /**
     * Null for holders built without a fragment, which turns every avatar action into a no-op.
     */
    protected val fragmentRef = contextRef

    abstract fun bindData(chat: Chat?, adapter: ImChatAdapter, position: Int, chatManager: ChatManager)

    open fun onPostBind(chat: Chat?, adapter: ImChatAdapter, position: Int, chatManager: ChatManager) {
    }

    /**
     * view may be null (a findViewById miss), in which case no listener is set; provider may be
     * null, and then non-avatar clicks do nothing.
     */
    fun onClickImpl(view: View?, position: Int, chat: Chat, provider: MessageProvider<*>? = null) {
        view?.setThrottledClick {
            if (it != null && it.id == R.id.chat_avatar) {
                // only route when the fragment is alive and did not consume the click itself
                if (fragmentRef?.get()?.handleClickType(ClickType.Single, position) == false) {
                    // Routes with the three values of IMConfig.chatLabels; when chatLabels is null
                    // the avatar click does nothing more.
                    IMConfig.chatLabels?.run {
                        fragmentRef?.get()?.childFragmentManager?.also {
                            fragmentRef?.get()?.routeFromFragment(first,second,third)
                        } ?: run {
                            fragmentRef?.get()?.routeFromFragment(first,second,third)

                        }
                    }
                }

            } else {
                (provider as MessageProvider<MessageContent>?)?.onItemClick(fragmentRef, view, position, chat.content, chat)
            }

        }
        // Passes this holder and the view that was pressed, so onLongClick can reach fragmentRef
        // and check the avatar id.
        view?.setOnLongClickListener { onLongClick(this, position, provider, view, chat, it) }
        // Same split as the single click: the avatar goes to handleClickType with
        // ClickType.Double, and other views go to the provider's onItemDoubleClick.
        view?.setOnDoubleClick {
            if (it.id == R.id.chat_avatar) {
                fragmentRef?.get()?.let {
                    if (it.handleClickType(ClickType.Double, position)) {
                        return@let
                    }
                }
            } else {
                (provider as MessageProvider<MessageContent>?)?.onItemDoubleClick(fragmentRef, view, position, chat.content, chat)
            }
        }

    }
}
