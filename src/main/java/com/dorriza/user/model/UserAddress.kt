/*
 * Mutable address record with contact, location and coordinates, where every text field may be
 * null.
 */
package com.dorriza.user.model

import com.dorriza.base.model.BaseModel

class UserAddress : BaseModel() {
    var userId = 0L
    var name: String? = null
    var phone: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var detail: String? = null
    var building: String? = null
    var room: String? = null
    var tag: String? = null
    var zipCode: String? = null
    /**
     * Coordinates default to 0.0 until set.
     */
    var lng: Double = 0.0
    var lat: Double = 0.0
    /**
     * A val fixed at 1, so every instance reports the same value.
     */
    val isDefault=1
    var remark: String? = null
}
