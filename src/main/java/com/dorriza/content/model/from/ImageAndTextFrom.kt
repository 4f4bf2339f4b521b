/*
 * Gathers the fields for publishing an image-and-text post; the coordinates and place name are
 * optional and default to null.
 */
package com.dorriza.content.model.from

data class ImageAndTextFrom(
    val content: String,
    val title: String,
    val images: List<String>,
    val atList: List<Long>,
    val categoryCode: String = "",
    val topicList: List<Long>,
    val lat: Double? = null,
    val lng: Double? = null,
    val locationName: String? = null,
    val watermark: Int = 0,
)
