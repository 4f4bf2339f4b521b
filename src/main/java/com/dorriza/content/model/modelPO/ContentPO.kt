package com.dorriza.content.model.modelPO

import com.dorriza.base.model.BaseModel
import com.dorriza.content.model.ContentUser
import com.dorriza.content.model.enumType.ContentType
import java.util.Date

/**
 * 帖子主表
 */
data class ContentPO(
    val areaCode: String? = null,
    val atList: List<ContentUser>? = null,
    val atUserIds: List<Long>? = null,
    val categoryCode: String = "",
    val collectCount: Int = 0,
    val commentCount: Int = 0,
    val content: String = "",
    val cover: String = "",
    val coverList: List<String>? = null,
    val coverSize: String? = null,
    val describe: String? = "",
    val forwardCount: Int = 0,
    val isCollect: Int = 0,

    val isLike: Int = 0,
    val isPrivate: Int = 0,
    val isRecommend: Int = 0,
    val isTop: Int = 0,
    val likeCount: Int = 0,
    val publishStatus: Int = 2,
    val publishTime: Date? = null,
    val reviewStatus: ReviewStatus = ReviewStatus.none,
    val sort: Int = 0,
    val sysGroupId: Long? = null,
    val title: String = "",
    val topicId: Long? = null,
    val topicList: List<TopicPO>? = null,
    val type: ContentType = ContentType.all,
    val user: ContentUser = ContentUser.noneUser,
    val userId: Long = 0,

    var imageList: List<String>? = null,
    val videoUrl: String? = null,
    val viewCount: Int = 0,
    val duration: Int = 0,
    val extra: String? = null
) : BaseModel()
