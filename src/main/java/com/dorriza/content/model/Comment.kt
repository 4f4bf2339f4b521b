/*
 * Holds one comment as a data class, with like/reply counts, review state, links to the reply
 * target and root comment, and the commented content. Count getters format numbers through
 * CountUtil with a Context. obj rebuilds a minimal Content from contentType and contentId.
 * realContent turns the stored HTML into display text and adds a reply prefix when replyComment is
 * set.
 */
package com.dorriza.content.model

import android.content.Context
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.appendText
import com.dorriza.base.ktx.openRouteGlobalDefaults
import com.dorriza.base.ktx.setClickSpan
import com.dorriza.base.model.BaseModel
import com.dorriza.content.model.enumType.ContentType
import com.dorriza.content.model.modelPO.ReviewStatus
import com.dorriza.content.utils.CountUtil
import com.dorriza.content.utils.EditUtils

/**
 * 评论类
 * @param replyId 回复Id
 * @param reviewStatus 审核状态
 * @param isTop 是否是置顶数据
 */
data class Comment(
    var content: String = "",
    var contentId: Long = 0,
    var contentObj: Content? = null,
    var isEnable: Int = 0,
    var isLike: Int = 0,
    var isStep: Int = 0,
    var isTop: Int = 0,
    var likeCount: Int = 0,
    var replyComment: Comment? = null,
    var replyCount: Int = 0,
    var replyId: Long = 0,
    var replyList: List<Any>? = null,
    var reviewStatus: ReviewStatus = ReviewStatus.none,
    var rootComment: Comment? = null,
    var rootId: Long = 0,
    var targetUser: ContentUser? = null,
    var targetUserId: Long = 0,
    var user: ContentUser = ContentUser.noneUser,
    var userId: Long = 0,
    var contentType: ContentType = ContentType.all
) : BaseModel() {
    /**
     * Any non-zero replyCount counts as having replies, so a negative value also returns true.
     */
    fun hasReply() = replyCount != 0
    /**
     * The raw likeCount field is left unchanged; only the returned display value is formatted.
     */
    fun getLikeCount(context: Context) = CountUtil.formatCount(context, likeCount)
    /**
     * Null when contentObj is absent or its cover is null.
     */
    val image: String?
        get() = contentObj?.cover
    /**
     * A new Content is built on every access from contentType and contentId alone, so it carries
     * none of contentObj's other fields, and edits to it are not kept.
     */
    val obj: Content
        get() {
            return Content().also {
                it.type = contentType
                it.id = contentId
            }
        }

    val realContent: CharSequence
        get() {
            // The local shadows the content property, so the original HTML is never modified.
            var content = EditUtils.remodelHtml(content)
            // The click lambda captures the reply target, so its user id is read when tapped and
            // opens that user's page.
            replyComment?.let { comment ->
                // "回复@用户名:" 前缀，点击用户名打开其主页
                "回复".appendText(
                    "@${comment.user.name}".setClickSpan(
                        onClick = {
                            openRouteGlobalDefaults(buildPagePath("/content/user-page") + "?id=" + comment.user.id)
                        }
                    )
                ).appendText(":").appendText(content)?.apply {
                    // The prefixed text is used only if the append chain returns non-null;
                    // otherwise the cleaned text without a prefix is returned.
                    content = this
                }

            }
            return content
        }

    /**
     * Formatted the same way as the like count.
     */
    fun getReplyCount(context: Context) = CountUtil.formatCount(context, replyCount)
}
