/*
 * Help group holding a title, sort value and mutable HelpSubList entries.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

data class Help(
    val title: String = "",
    val sort: Int,
    val subList: MutableList<HelpSubList>
) : BaseModel()
