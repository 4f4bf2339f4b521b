/*
 * Content is a feed item: it holds the fields it is built from and derives display values from
 * them. Flag fields store 0 or 1 and are exposed as booleans. Counts are formatted through
 * CountUtil, and the card image size is computed from coverSize after clamping its ratio. It also
 * loads covers, parses the extra JSON and builds time strings. The isSelf field changes only when
 * isSelf(userId) is called, so hideFollowButton depends on that call coming first.
 */
package com.dorriza.content.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.dorriza.base.ktx.formatDateWithDefaults
import com.dorriza.base.ktx.formatDuration
import com.dorriza.base.ktx.getDrawable
import com.dorriza.base.ktx.getString2
import com.dorriza.base.model.BaseModel
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.base.utils.json
import com.dorriza.base.utils.screenWidth
import com.dorriza.base.viewBinding.bindingAdapter.loadImage
import com.dorriza.content.R
import com.dorriza.content.model.enumType.ContentType
import com.dorriza.content.model.enumType.FollowStatus
import com.dorriza.content.model.modelPO.ReviewStatus
import com.dorriza.content.utils.CountUtil
import java.util.Date

data class Content(
    var areaCode: String? = null,
    var atList: List<ContentUser>? = null,//@的用户
    var atUserIds: List<Long>? = null,//@的用户
    var categoryCode: String = "", // 板块
    var collectCount: Int = 0, // 收藏数
    var commentCount: Int = 0, // 内容评论数
    var content: String = "", // 内容
    var cover: String = "",
    var coverList: List<String>? = null,
    var coverSize: String? = null,
    var describe: String? = "",
    var forwardCount: Int = 0, // 转发数
    var isCollect: Int = 0, // 是否已收藏
    var isLike: Int = 0, // 是否已点赞

    /**
     * 是否隐私
     */
    var isPrivate: Int = 0,//0都可见（默认），1仅自己可见
    var isRecommend: Int = 0, // 是否推荐，0-否，1-是
    var isTop: Int = 0, // 置顶,0-否，1-是
    var likeCount: Int = 0, // 点赞数
    var publishStatus: Int = 2, // 发布状态
    var publishTime: Date? = null, // 发布时间
    var reviewStatus: ReviewStatus = ReviewStatus.none,//审核状态
    var sort: Int = 0, // 排序规则
    var sysGroupId: Long? = null,//群id
    var title: String? = null,// 标题
    var topicId: Long? = null, // 话题id
    var topicList: List<Topic>? = null, // 话题列表
    var type: ContentType = ContentType.all, // 内容类型
    var user: ContentUser = ContentUser.noneUser, // 用户
    var imageList: List<String>? = null, // 内容图片列表
    var userId: Long = 0, // 会员id
    var videoUrl: String? = null, // 视频地址
    var viewCount: Int = 0, // 浏览数
    var duration: Int = 0,//单位/s
    var extra: String? = null//附加内容的 json 格式
) : BaseModel() {
    var display: String? = null // 显示地区

    /**
     * Stays false until isSelf(userId) runs; hideFollowButton reads this cached value.
     */
    var isSelf = false

    /**
     * Compares against this item's userId and stores the result in the isSelf field.
     */
    fun isSelf(userId: Long): Boolean {
        isSelf = userId == this.userId
        return isSelf

    }

    fun getRealTitle(): String? {
        // Falls back to describe when title is null or empty; describe may itself be null.
        return if (title.isNullOrEmpty()) describe else title
    }

    /**
     * Only the value 1 reads as true here and in the other flag getters; any other integer is
     * false.
     */
    val isTopBool: Boolean
        get() = isTop == 1

    val isRecommendBool: Boolean
        get() = isRecommend == 1

    val isCollectBool: Boolean
        get() = isCollect == 1

    val isLikeBool: Boolean
        get() = isLike == 1

    // 带“@” 的用户名称
    val userName: String
        get() = "@" + user.nickname

    fun getLikeCountStr(context: Context): String {
        return CountUtil.formatCount(context, likeCount)
    }

    fun getCommentCountStr(context: Context): String {
        return CountUtil.formatCount(context, commentCount)
    }

    fun getForwardCountStr(context: Context): String {
        return CountUtil.formatCount(context, forwardCount)
    }

    fun getViewCountStr(context: Context): String {
        return CountUtil.formatCount(context, viewCount)
    }

    fun getCollectCountStr(context: Context): String {
        return CountUtil.formatCount(context, collectCount)
    }

    /**
     * Only short_video and long_video count as video; every other ContentType is false.
     */
    val isVideo: Boolean
        get() = type == ContentType.short_video || type == ContentType.long_video

    // 封面比例超过 4:3（或 3:4）时取 4:3（或 3:4）
    val cardSize: String
        get() {

            // The local copy shadows the property, so clamping never changes the stored coverSize.
            var coverSize: String? = coverSize

            val standarSize = "4:3"
            // A missing value, or one without ":", defaults to 4:3.
            if (coverSize.isNullOrEmpty() || !coverSize.contains(":")) {
                return standarSize
            }

            val sizeArr: List<String> = coverSize.split(":")

            // Both parts go through toInt, so a non-numeric part throws NumberFormatException.
            val width = sizeArr[0].toInt()

            val heigt = sizeArr[1].toInt()
            val max = 4f / 3f
            // "16:9" gives 1.78 > 1.33 and becomes "4:3". "1:2" gives 2 and becomes "3:4". "5:4"
            // gives 1.25 and is kept. Equal sides take the else branch with ratio 1 and stay
            // unchanged.
            if (width > heigt) {
                if (width * 1f / heigt > max) {
                    coverSize = standarSize
                }
            } else {
                if (heigt * 1f / width > max) {
                    coverSize = "3:4"
                }
            }

            // Not null here, because the empty case returned earlier.
            return coverSize!!
        }

    val isPrivateBool: Boolean
        get() = isPrivate == 1

    val cardWidth: Int
        get() = screenWidth() / 2

    val cardImgHeight: Int
        get() {
            val cardSize = cardSize
            val sizeArr = cardSize.split(":")
            val w = sizeArr[0]
            val h = sizeArr[1]
            // Divides as float before multiplying. With cardWidth 540 and "4:3": 540 / 4 * 3 =
            // 405.
            return (cardWidth * 1f / w.toInt() * h.toInt()).toInt()
        }

    /**
     * 加载封面
     */
    fun setCover(two: ImageView, third: ImageView): String? {
        // With no covers, nothing is loaded and the caller gets null.
        if (coverList.isNullOrEmpty()) {
            return null
        }
        val coverList = this.coverList!!
        // The first cover is returned to the caller. Extra views are loaded only when there are
        // exactly 2 or 3 covers; any other size loads neither view.
        if (coverList.size == 2) {
            two.loadImage(coverList[1], shape = null)
        } else if (coverList.size == 3) {
            two.loadImage(coverList[1], shape = null)
            third.loadImage(coverList[2], shape = null)
        }
        return coverList[0]
    }

    fun getExtraIcon(context: Context): Drawable {
        // Returns the same drawable whatever extra holds, and throws if the lookup returns null.
        return getDrawable(context, R.drawable.ct_ic_question_enter)!!
    }

    fun getExtraTitle(): String {
        // Gives an empty string when extra parses to null or has no title.
        return  getExtraObj()?.title?:""
    }

    fun hasExtra(): Boolean {
        return !extra.isNullOrEmpty()
    }

    fun getExtraObj(): ContentExtra? {
        val json = json()
        return json.fromJson(extra, ContentExtra::class.java)
    }

    //时长 00:15
    fun getDurationStr(): String {
        // Converts seconds to milliseconds. Passes 0 to formatDuration when duration exceeds 3600
        // seconds, otherwise 1, so 15 s becomes 15000 with 1.
        val time = duration * 1000
        return time.formatDuration(if (duration > 3600) 0 else 1)
    }

    fun getLongVideoSubTitle(context: Context): String {
        val viewCountStr = getViewCountStr(context)
        // createTime comes from BaseModel. It is formatted first and then inserted into the
        // publish-time template.
        var fatTime = createTime.formatDateWithDefaults(getString2(context, R.string.content_time_format))
        fatTime = String.format(getString2(context, R.string.content_publish_time_format), fatTime)
        var original = getString2(context, R.string.content_original)
        // Joins the original label, the view count and the publish time, separated by two spaces.
        return original + "  " +viewCountStr +"  "+fatTime
    }

    fun hideFollowButton(): Boolean {
        // Hidden for the user's own content, or when followStatus is follow_other or both.
        return isSelf || user.followStatus == FollowStatus.follow_other || user.followStatus == FollowStatus.both
    }

    fun imgHeight():Int{
        val split = cardSize.split(":")
        val w = split[0]
        val h = split[1]
         // Works like cardImgHeight but uses half of (screen width minus 12 dp). For a 1080 px
         // screen where 12 dp is 36 px, "4:3" gives 522 / 4 * 3 = 391.5, truncated to 391.
         return  ((screenWidth() - intDpToPixels(12)) / 2f / w.toInt() * h.toInt()).toInt()

    }

    //发布时间字符串
    fun getPublishTimeStr():String{

        // Prefers publishTime and falls back to createTime. Returns an empty string when both are
        // null.
        val publishTime = publishTime?:createTime
        return publishTime?.formatDateWithDefaults("yyyy/MM/dd HH:mm")?:""
    }
}
