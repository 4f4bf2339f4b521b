package com.dorriza.base.model

/**
 * One open page in the analytics page chain, linked to the page opened before and after it.
 */
class PagePoint(
    val name: String,
    val map: Map<String, Any>?,
    var prePagePoint: PagePoint?,
    var nextPagePoint: PagePoint?,
    val updateWeight: Boolean = false
)
