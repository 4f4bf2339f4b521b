/*
 * Base class for rendering one message content type in the chat list: createView builds an item
 * view for the receiving or sending side, and onBindData fills it with content that may be null.
 * The click hooks receive a soft reference to the hosting fragment and do nothing by default. By
 * default a bubble is drawn and no converter is offered.
 */
package com.dorriza.im.chat.provider

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.dorriza.im.chat.converter.MessageConverter
import com.dorriza.im.model.Chat
import com.dorriza.im.model.chat.message.MessageContent
import java.lang.ref.SoftReference

abstract class MessageProvider<T:MessageContent> {
    abstract fun createView(context: Context, isReceiver: Boolean):View
    abstract fun onBindData(view: View,content: T?,position: Int)
    open fun onItemLongClick(reference: SoftReference<out Fragment>?,
                             view: View,
                             position: Int,
                             content: T?,chat: Chat){}
    open fun onItemClick(reference: SoftReference<out Fragment>?,
                         view: View,
                         position: Int,
                         content: T?,
                         chat: Chat){}
    open fun onItemDoubleClick(
        reference: SoftReference<out Fragment>?,
        view: View,
        position: Int,
        content: T?,
        chat: Chat
    ){}
    open fun hasBubble() = true

    open fun getConverter():MessageConverter?{
        return null
    }

}
