/*
 * Turns paged mention, like/collect and comment results from ContentMsgService into one
 * ContentMessage feed type. Each page method calls the service, then uses dataMap to convert each
 * record. The conversion runs in two steps: a PO is first copied into its model type, then that
 * model is turned into a ContentMessage. resolveType fills in a content type when the record
 * carries none.
 */
package com.dorriza.content.api.repo

import android.content.Context
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.data.copy.dataCopy
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.content.api.repo.CommentRepo.Companion.dataCopy
import com.dorriza.content.api.repo.ContentRepo.Companion.toContent
import com.dorriza.content.api.service.ContentMsgService
import com.dorriza.content.model.AtMode
import com.dorriza.content.model.CollectAndLike
import com.dorriza.content.model.Comment
import com.dorriza.content.model.ContentMessage
import com.dorriza.content.model.enumType.ContentType
import com.dorriza.content.model.enumType.MessageType
import com.dorriza.content.model.modelPO.AtPO
import com.dorriza.content.model.modelPO.CollectAndLikePO
import com.dorriza.content.model.modelPO.CommentPO
import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.Flow

class MessageRepo(context: Context) : BaseRepo(context) {
    /**
     * All three page methods fetch through this service, which is obtained by delegation from
     * findService.
     */
    val service by findService<ContentMsgService>()

    fun toMessages(
        flow: Flow<PageResult<CollectAndLikePO>>,
        type: MessageType
    ): Flow<PageResult<ContentMessage>> {
        // Shared by any caller holding a CollectAndLikePO flow: each item is copied into a
        // CollectAndLike, then built into a message whose content type is resolved against the
        // given MessageType.
        return flow.dataMap {
            it.toCollectAndLike().toMessage(type)
        }

    }

    fun getAtPage(page: Int): Flow<PageResult<ContentMessage>> {
        // Mention pages go through AtMode and toAtMessage, which always resolve content type with
        // MessageType.at.
        return service.getAtPage(page).dataMap {
            it.toAtMode().toAtMessage()
        }
    }

    fun getLikeCollectPage(page: Int): Flow<PageResult<ContentMessage>> {
        // Passing like_collect means a record with no content type is shown as a comment, not an
        // article.
        return toMessages(service.getCollectAndLike(page), MessageType.like_collect)
    }

    fun getCommentPage(page: Int): Flow<PageResult<ContentMessage>> {
        // The comment PO is copied with CommentRepo's dataCopy before building the message.
        return service.getCommentPage(page).dataMap { it.dataCopy().toCommentMessage() }
    }

    companion object {
        fun AtPO.toAtMode(): AtMode {
            // Nested PO values are converted to their model types while copying
            return dataCopy {
                when (it) {
                    is CommentPO -> it.dataCopy()
                    is ContentPO -> it.toContent()
                    else -> it
                }
            }
        }

        fun CollectAndLikePO.toCollectAndLike(): CollectAndLike {
            // Nested PO values are converted to their model types while copying
            return dataCopy {
                when (it) {
                    is CommentPO -> it.dataCopy()
                    is ContentPO -> it.toContent()
                    else -> it
                }
            }
        }

        /**
         * Keeps a non-null receiver except for MessageType.comment, which always yields comment.
         * For example, null with like or like_collect gives comment, null with collect or at gives
         * article, and article with comment still gives comment.
         */
        private fun ContentType?.resolveType(type: MessageType): ContentType {
            return when (type) {
                MessageType.like -> {
                    this ?: ContentType.comment
                }

                MessageType.collect -> {
                    this ?: ContentType.article
                }

                MessageType.at -> {
                    this ?: ContentType.article
                }

                MessageType.comment -> ContentType.comment
                MessageType.like_collect -> {
                    this ?: ContentType.comment
                }
            }
        }

        fun AtMode.toAtMessage(): ContentMessage {
            val obj = this
            // The user's own id is passed as the user id, and the description type is fixed to
            // "at".
            return ContentMessage(
                obj.user,
                obj.targetContentType.resolveType(MessageType.at),
                obj.id,
                obj.user.id,
                obj.contentText,
                obj.isLike(),
                obj.image,
                "at"
            ).apply {
                // These fields are set after construction, so the message carries the record's own
                // id, timestamps and content object.
                contentObj = obj.contentObj
                createTime = obj.createTime
                id = obj.id
                updateTime = obj.updateTime
            }
        }

        /**
         * The record's own type string becomes the description type, and targetId is used as the
         * message's target.
         */
        fun CollectAndLike.toMessage(type: MessageType): ContentMessage {
            val obj = this
            return ContentMessage(
                obj.user,
                obj.contentType.resolveType(type),
                obj.targetId,
                obj.userId,
                image = obj.image,
                descType = obj.type
            ).apply {
                contentObj = obj.contentObj
                createTime = obj.createTime
                id = obj.id
                updateTime = obj.updateTime
            }
        }

        fun Comment.toCommentMessage(): ContentMessage {
            // A top-level comment keeps its own content type and is marked "comment". Any comment
            // with a replyComment is treated as a reply to a comment, whatever its contentType.
            val pair = if (replyComment == null) contentType to "comment"
            else ContentType.comment to "reply"
            val obj = this
            return ContentMessage(
                obj.user,
                pair.first,
                obj.id,
                obj.userId,
                obj.content,
                obj.isLike,
                obj.image,
                pair.second
            ).apply {
                contentObj = obj.obj
                createTime = obj.createTime
                id = obj.id
                updateTime = obj.updateTime
            }
        }
    }
}
