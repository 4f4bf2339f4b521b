/*
 * Category tab model with its code, parent id, sort order and sub-count.
 */
package com.dorriza.content.model

import com.dorriza.ui.model.TabBaseModel

data class ContentCategory(
    var code:String,
    var level:String? = null,
    var parentId:Long = 0,
    var roleId:Long = 0,
    var sort:Int = 0,
    var subCount:Int = 0,
    var sysUserId:Long = 0,
):TabBaseModel()
