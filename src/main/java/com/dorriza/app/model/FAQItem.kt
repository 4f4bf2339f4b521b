/*
 * FAQ entry with fixed fields plus mutable isExpand and addedSubNum.
 */
package com.dorriza.app.model

data class FAQItem(
    val id: Long,
    val parentId: Long = 0,
    val type:Int,
    val content:String,
    var isExpand:Boolean,
    var addedSubNum: Int = 0
)
