/*
 * Bundles the fields of a short video post into one data class value.
 */
package com.dorriza.content.model.from

/**
 * Callers must pass content, cover, videoUrl, atList and topicList, and every other field has a
 * default.
 */
data class ShortVideoFrom(
    val content : String,
    val cover : String,
    val videoUrl : String,
    val atList : List<Long>,
    val categoryCode : String = "",
    val topicList : List<Long>,
    val lat : Double? = null,
    val lng : Double ? = null,
    val locationName : String? = null,
    val watermark : Int = 0,
    val duration : Int = 0,
    val extra : ArrayList<Long> = ArrayList(),
    val subType: String? = null
)
