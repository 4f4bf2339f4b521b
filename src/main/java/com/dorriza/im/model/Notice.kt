/*
 * Holds one pushed notice, exposing its owning service's name and logo and formatting the push
 * time with a localized date pattern read from resources.
 */
package com.dorriza.im.model

import android.content.Context
import com.dorriza.base.ktx.formatDate
import com.dorriza.base.ktx.getString2
import com.dorriza.base.model.BaseModel
import com.dorriza.im.R
import java.util.Date

class Notice : BaseModel() {
    var isPush: Int = 0

    var pushTime: Date? = null

    var title: String? = null

    var content: String? = null

    var describe: String? = null

    var style: String? = null

    var targetId: Long = 0

    var targetType: String? = null

    var targetPath: String? = null

    // 1是已读，0是未读
    var isRead:Int = 0

    var cover: String? = null

    //系统公告信息
    var service: Server? = null

    val name get() = service?.name

    val logo get() = service?.logo

    var serviceId: Long = 0

    /**
     * 获取推送日期
     * @param context 上下文
     */
    fun getPushTimeStr(context: Context): String {
        val timeStr = context.getString2(R.string.im_service_time_format)
        // Returns an empty string when pushTime is null, so callers never get null. Otherwise the
        // date is formatted with the pattern read just above.
        return pushTime?.let { formatDate(it, timeStr) }.orEmpty()
    }
}
