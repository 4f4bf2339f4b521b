/*
 * Renders text messages as a selectable text view coloured by side, with emoji replaced and web
 * links turned into clickable spans that open an in-app web page. It supplies TextMessageConverter
 * for building outgoing text messages, and IMConfig can scale the text size and optionally
 * transform the final text.
 */
package com.dorriza.im.chat.provider

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.applyClickSpan
import com.dorriza.base.ktx.getColor as getColorRes
import com.dorriza.base.ktx.getDimension2
import com.dorriza.base.ktx.toPage
import com.dorriza.im.IMConfig
import com.dorriza.im.R
import com.dorriza.im.anno.ProviderTag
import com.dorriza.im.chat.converter.MessageConverter
import com.dorriza.im.chat.converter.TextMessageConverter
import com.dorriza.im.model.chat.message.TextMessage
import com.dorriza.im.ui.widget.inputpanel.emoticon.emoji.EmojiHandler

@ProviderTag(messageContent = TextMessage::class)
class TextMessageProvider : MessageProvider<TextMessage>(){
    companion object{
        val instance = TextMessageProvider()
    }

    override fun getConverter(): MessageConverter? {
        return TextMessageConverter.instance
    }

    override fun createView(context: Context, isReceiver: Boolean):View {
        val view = AppCompatTextView(context).apply {
            setTextIsSelectable(true)
            gravity = Gravity.CENTER
            gravity = Gravity.START
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getDimension2(R.dimen.text_title) * IMConfig.textScale
            )
            // Needed so the click spans added in onBindData receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            setTextColor(if (isReceiver) context.getColorRes(R.color.im_chat_receiver_text_color) else context.getColorRes(
                R.color.im_chat_send_text_color
            ))
        }
        return view
    }

    override fun onBindData(view: View, message: TextMessage?,position:Int) {
        if(view is AppCompatTextView && message!=null){
            //匹配的内容不要有空格,不然点击无法跳转
            var str:CharSequence  = EmojiHandler.replaceEmojis(view.context, message.content)
            // Each URL match gets a span at its first occurrence in str; applyClickSpan returns a
            // new sequence, so str is reassigned and the next match is applied to the result.
            EmojiHandler.findMatches("(ht|f)tp(s?)\\:\\/\\/[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\'\\/\\\\&%\\+\\$#_=]*)?",str.toString()).forEach {
                val start = str.indexOf(it)
                val end = start + it.length
                str = str.applyClickSpan(start, end,view.context.getColorRes(R.color.im_chat_url_color)){ view ->
                    view.context.toPage("/app/webpage-page".buildPagePath()){
                        withString("content",it)
                    }
                }
            }
            IMConfig.textTransform?.let {
                // A transform that returns null falls back to the untransformed text.
                view.text = it.invoke(str) ?: str
            }?: let {
                view.text = str
            }
            // Expects the view to already have layout params, as when it has been added to a
            // parent; width and height are reset to wrap content on each bind.
            val layoutParams = view.layoutParams.also {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            view.layoutParams= layoutParams
            view.invalidate()
        }
    }
}
