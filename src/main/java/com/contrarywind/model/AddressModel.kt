package com.contrarywind.model

/**
 * The names of the chosen province, city and area.
 */
data class AddressModel(
    val province: String,
    val city: String,
    val area: String
)
