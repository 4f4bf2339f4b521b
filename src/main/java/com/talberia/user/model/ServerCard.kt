/*
 * Holds a titled list of ServerItem services plus attendance and absence rates, where -1 in a rate
 * means that rate is hidden. The hide properties compare against -1, and the getters build display
 * text by appending the rate after a string resource label.
 */
package com.talberia.user.model

import android.content.Context
import com.dorriza.base.ktx.appendText
import com.dorriza.base.ktx.colorSpan
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.getString2
import com.talberia.user.R

/**
 * 服务卡包
 * @param title 标题
 * @param server 已有服务
 * @param attendance 出勤率，-1 表示隐藏
 * @param unAttendance 缺勤率，-1 表示隐藏
 */
data class ServerCard(
    val title: String,
    val server: List<ServerItem>,
    var attendance: Int = -1,
    var unAttendance: Int = -1
) {

    /**
     * 隐藏出勤率
     */
    val hideAttendance: Boolean
        get() = attendance == -1

    /**
     * 出勤率
     */
    fun getAttendance(context: Context): CharSequence {
        // For attendance 85, the label is followed by " 85%"; the leading space separates the
        // number from the label.
        return getString2(context, R.string.attendance).appendText(
            colorSpan(
                " $attendance%", getColor(context, R.color.mine_num_color)
            )
        )
    }

    /**
     * 隐藏缺勤率
     */
    val hideUnAttendance: Boolean
        get() = unAttendance == -1

    /**
     * 缺勤率
     */
    fun getUnAttendance(context: Context): CharSequence {
        // The -1 sentinel is not checked here, so an unAttendance of -1 would still produce "
        // -1%".
        return getString2(context, R.string.unAttendance).appendText(
            colorSpan(
                " $unAttendance%", getColor(context, R.color.mine_num_color)
            )
        )
    }

}
