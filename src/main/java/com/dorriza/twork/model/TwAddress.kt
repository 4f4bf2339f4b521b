/*
 * Holds an address's parts, tag, type and coordinates, and getAddress joins the parts into one
 * line.
 */
package com.dorriza.twork.model

import com.dorriza.base.model.BaseModel

class TwAddress : BaseModel() {

    /** 省份 */
    var province: String? = null

    /** 城市 */
    var city: String? = null

    /** 区县 */
    var district: String? = null

    /** 路/乡/镇 */
    var detail: String? = null

    /** 地址标签 */
    var tag: String? = null

    /** 类型 */
    var type: String? = null

    /** 纬度 */
    var lat: Double = 0.0

    /** 经度  */
    var lng: Double = 0.0

    /**
     * Joins the parts with no separator and treats each null part as empty, so all null gives an
     * empty string.
     */
    fun getAddress(): String {
        return (province ?: "") + (city ?: "") + (district ?: "") + (detail ?: "")
    }

}
