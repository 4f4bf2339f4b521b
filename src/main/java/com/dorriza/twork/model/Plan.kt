/*
 * Holds one plan's time range, price, rest settings, name and shift id; all fields are mutable and
 * start empty or zero.
 */
package com.dorriza.twork.model

import com.dorriza.base.model.BaseModel

class Plan : BaseModel() {
    /** 开始时间 */
    var startTime: String? = null

    /** 结束时间 */
    var endTime: String? = null

    /** 型号费比 */
    var price: Float = 0.0f

    /** 是否计算休息时间 */
    var isDeductRest:Int = 0

    /** 休息时间 */
    var restTime: Int = 0

    /** 名称 */
    var title: String? = null

    /** 班次 */
    var atdGroupId: Long = 0
}
