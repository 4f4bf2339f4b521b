/*
 * A titled, keyed content entry with a type, built on BaseModel.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

data class Web(
        val title: String,
        val type: String,
        val key: String,
        val content: String) : BaseModel() {
}
