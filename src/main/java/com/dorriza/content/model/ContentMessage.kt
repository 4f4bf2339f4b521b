/*
 * A model for an interaction notification about a piece of content. It holds the acting user, the
 * content kind, the target and a descType tag. It turns these into display text from string
 * resources. getDesc joins a coloured interaction word, a fixed description and a noun for the
 * content kind. getReplyText picks one of two labels from descType. Both methods need a Context to
 * read resources.
 */
package com.dorriza.content.model

import android.content.Context
import com.dorriza.base.ktx.appendText
import com.dorriza.base.ktx.colorText
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.getString2
import com.dorriza.base.model.BaseModel
import com.dorriza.content.R
import com.dorriza.content.model.enumType.ContentType

data class ContentMessage(
    var user: ContentUser,
    var contentType: ContentType,
    var targetId: Long,
    var userId: Long,
    var content: String? = null,
    var isLike: Int = 0,
    var image: String? = null,
    var descType: String? = null//描述信息。at @： reply 回复： like 点赞： collect 收藏： comment评论
) : BaseModel() {

    /**
     * 内容的完整信息
     */
    var contentObj: Content? = null


    fun getDesc(context: Context): CharSequence {
        val desc = getString2(context, R.string.content_message_desc)
        // A null or unknown descType gives an empty prefix, so the result starts with the
        // description string alone.
        val interactionType = when (descType) {
            "like" -> getString2(context, R.string.content_like)
            "collect" -> getString2(context, R.string.content_collect)
            "reply" -> getString2(context, R.string.content_reply)
            "comment" -> getString2(context, R.string.content_comment)
            "at" -> "@"
            else -> ""
        }
        // Only ContentType.comment uses the comment noun; every other content type is shown as a
        // dynamic.
        val type = when (contentType) {
            ContentType.comment -> getString2(context, R.string.content_comment)
            else -> getString2(context, R.string.content_dynamic)
        }

        // For example, descType "like" on a comment gives the like string in accent colour, then
        // the description, then the comment string.
        return interactionType.colorText(getColor(context, R.color.colorAccent))
            .appendText(desc)
            .appendText(type)
    }

    fun getReplyText(context: Context): String {
        // Any other value, null included, falls back to the at-mine label.
        return if (descType == "reply") {
            getString2(context, R.string.content_message_comment)
        } else {
            getString2(context, R.string.content_at_mine)
        }
    }
}
