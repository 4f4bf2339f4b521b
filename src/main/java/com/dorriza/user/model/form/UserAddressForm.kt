/*
 * Immutable address data. building defaults to null, isDefault to 1 and coordinates to 0.0, and
 * every other field is required.
 */
package com.dorriza.user.model.form

data class UserAddressForm(
    val building: String ?= null,
    val city: String,
    val detail: String,
    val district: String,
    val isDefault: Int = 1,
    val lat: Double =0.0,
    val lng: Double = 0.0,
    val name: String,
    val phone: String,
    val province: String,
    val remark : String,
    val room: String,
    val tag: String,
    val zipCode: String
)
