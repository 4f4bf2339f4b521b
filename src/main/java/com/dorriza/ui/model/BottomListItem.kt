/*
 * Immutable list row pairing a display name with business and targetType strings.
 */
package com.dorriza.ui.model

import com.dorriza.base.model.BaseModel

data class BottomListItem(
    val name: String,
    val business: String,
    val targetType: String
) : BaseModel()
