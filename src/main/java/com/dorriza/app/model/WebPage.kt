/*
 * Holds a web page's key, title, content and type on BaseModel.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

data class WebPage(
        val key: String,

        val title: String,

        val content: String,

        val type: String) : BaseModel() {
}
