/*
 * Holds one shift's raw fields and builds display text from them on every access. Comma-separated
 * dates become month/day entries joined by "、", and start and end times become an hour-only range.
 * Distance is shown in metres or kilometres, and price text switches to per-unit workload prices
 * when the settle rule is "workload". Worked hours are computed across midnight and can deduct
 * rest time. The address lookup prefers a "work"-typed entry in addressList over workAddress.
 */
package com.dorriza.twork.model

import android.content.Context
import com.dorriza.base.ktx.appendText
import com.dorriza.base.ktx.getDayOfMonth
import com.dorriza.base.ktx.getMonth as monthOf
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.parseDate
import com.dorriza.base.ktx.setAbsoluteSize
import com.dorriza.base.model.BaseModel
import com.dorriza.twork.R

/**
 * 班次
 */
class TwPlan : BaseModel() {

    //订单所属于用人单位角色id
    var atdGroupId: Long = 0
    //工作日期
    val dates: String? = null
        get() = field

    var date: String = ""

    private val dateStr: String
        get() {
            // Each comma-separated piece is parsed as yyyy-MM-dd; without a comma the whole value,
            // even null, is parsed as a single date.
            val dateList = if (dates?.contains(",") == true) dates?.split(",")?.map {
                it.parseDate("yyyy-MM-dd")
            } ?: listOf() else listOf(dates.parseDate("yyyy-MM-dd"))
            return dateList.map {
                // A date that failed to parse keeps an empty slot, so the joined text can contain
                // adjacent "、" separators.
                if (it == null) ""
                else "${it.monthOf()}/${it.getDayOfMonth()}"

            }.fold(StringBuffer()) { it, id ->
                if (it.isNotEmpty()) it.append("、")
                it.append(id)
            }.toString()
        }

    //工作时间
    val startTime: String? = null
        get() = field
    val endTime: String? = null
        get() = field

    /**
     * Each time is cut at its first colon, so "08:30:00" and "17:00:00" render as "08 ~ 17".
     */
    private val _time: String
        get() = "${startTime?.subSequence(0, startTime?.indexOf(":") ?: 0)} ~ ${
            endTime?.subSequence(
                0, endTime?.indexOf(":") ?: 0
            )
        }"

    //距离
    val distance: Long = 0
        get() = field

    fun getDistanceStr(): String {
        // Exactly 1000 stays in metres as "1000m"; 1500 becomes "1.50km".
        return if (distance > 1000) {
            "%.2fkm".format(distance / 1000f)
        } else {
            "${distance}m"
        }
    }
    //单价
    val price: Float = 0f

    //按工作量结算时显示各工作量的单价
    fun getPrice(context: Context): CharSequence {
        val priceText = context.getString2(R.string.tw_priceStr).format(price)
        // The last three characters of the formatted price are shrunk to size 12.
        var result: CharSequence = priceText.setAbsoluteSize(12, priceText.length - 3, priceText.length)
        // Under the workload rule, unit prices are joined by two spaces with their units shrunk; a
        // null or empty list keeps the base price text.
        if ("workload" == settleRule) {
            var workloadText: CharSequence = ""
            workloadList?.map {
                val unit: CharSequence = it.unit ?: ""
                var text: CharSequence = "%.2f".format(it.price)
                if (unit.isNotEmpty()) {
                    text = text.appendText(unit.setAbsoluteSize(12))
                }
                text
            }?.forEachIndexed { index, text ->
                workloadText = workloadText.appendText(if (index != 0) "  ".appendText(text) else text)
            }
            if (workloadText.isNotEmpty()) {
                result = workloadText
            }
        }
        return result
    }

    val restTime: Int = 0

    val orderId: Long = 0
        get() = field
    var orderNumber: String = ""
        get() = field
        set(value) {
            field = value
        }
    val title: String? = null
        get() = field
    var workAddress: TwAddress? = null
    var status: String = ""


    var unAccountCount: Int = 0

    /**
     * @return 时间友好显示
     */
    val time: String
        get() {
            return "$_time $dateStr"
        }


    fun getWorkTime(context: Context): String {
        val start = toMills(startTime)
        val end = toMills(endTime)
        //结束时间早于开始时间时视为跨天
        val totalSecond: Int = if (end < start) 86400 - start + end else end - start
        // restTime is in seconds and is converted to hours only when isDeductRest is 1.
        val rest: Double = if (isDeductRest == 1) restTime / 60.0 / 60 else 0.0
        val str = context.getString2(R.string.tw_workTime).format(totalSecond / 60.0 / 60 - rest)
        val length = context.getString2(R.string.tw_time_length).format(dateNum)
        return "$length $str"
    }

    private val dateNum: Int
        get() {
            return if (dates?.contains(",") == true) {
                // This counts raw split pieces, so a trailing comma adds an empty piece to the
                // count.
                dates?.split(",")?.size ?: 0
            } else {
                1
            }
        }

    private fun toMills(value: String?): Int {
        val values = value?.split(":") ?: return 0
        // Only the three-part HH:mm:ss shape is read; any other shape, or any non-numeric part,
        // counts as 0.
        if (values.size != 3) {
            return 0
        }
        return (values[0].toIntOrNull() ?: 0) * 60 * 60 + (values[1].toIntOrNull() ?: 0) * 60 + (values[2].toIntOrNull() ?: 0)
    }


    fun getAddress(): String? {
        // The first address typed "work" wins; if there is none, workAddress is used.
        return addressList?.find {
            it.type == "work"
        }?.getAddress() ?: workAddress?.getAddress()
    }

    val role: TwRole? = null

    fun getRoleName(): String {
        return role?.name ?: ""
    }

    var applyCount: Int = 0

    //标签列表
    var tagList: List<TwTag>? = null

    //最多显示5个标签，超出部分以省略号表示
    val tags: List<TwTag>
        get() {
            var list: List<TwTag> = tagList ?: emptyList()
            // Six or more tags become the first five plus a "···" tag, so at most six are
            // returned.
            if (list.size > 5) {
                list = list.subList(0, 5).toMutableList().apply {
                    add(TwTag("···"))
                }
            }
            return list
        }

    //是否报名
    val twOrder: TwOrder? = null


    //扣除休息时间，1是，0否
    val isDeductRest: Int = 0

    var addressList: List<TwAddress>? = null


    val workloadList: List<WorkLoad>? = null

    //结算规则
    val settleRule: String? = null


    var workerWaitCount: Int = 0
}
