/*
 * A load request: source, optional targetUrl override, view size and tag list.
 */
package com.dorriza.base.power.imageload

data class ImageUrl(
    val sourceUrl: String,
    val targetUrl: String,
    val viewWidth: Int,
    val viewHeight: Int,
    val tags: List<ParamsTags>
)
