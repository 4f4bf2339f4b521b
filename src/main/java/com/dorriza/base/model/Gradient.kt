/*
 * Three colors that default to white, with an integer orientation and a flag, extending BaseModel.
 */
package com.dorriza.base.model

import android.graphics.Color

data class Gradient(
    var startColor: Int = Color.WHITE,
    var centerColor: Int = Color.WHITE,
    var endColor: Int = Color.WHITE,
    var orientation: Int = 0,
    var isBlack: Boolean = false
) : BaseModel()
