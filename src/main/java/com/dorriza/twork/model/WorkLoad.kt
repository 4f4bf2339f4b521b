/*
 * Holds the unit price and unit of one workload item of a plan.
 */
package com.dorriza.twork.model

import com.dorriza.base.model.BaseModel

class WorkLoad : BaseModel() {
    //本应用单价
    val price: Float = 0f
    //计算单位
    val unit: String? = null
    //班次ID
    val planId: Long = 0
}
