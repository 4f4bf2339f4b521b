/*
 * Rewrites storage.googleapis.com image URLs to a thumbnail file sized to the view when the tag
 * list holds IsThumbTags. matches checks only the host, and transform builds the thumbnail path
 * with insertBeforeExtension. transform then removes IsThumbTags from the tag list, which the
 * returned copy still shares.
 */
package com.dorriza.base.power.imageload

import android.net.Uri
import kotlin.math.max

object GCsImageTrans : ImageTransform {

    override fun matches(url: String): Boolean {
        return Uri.parse(url).host?.contains("storage.googleapis.com") == true
    }


    override fun transform(url: ImageUrl): ImageUrl {

        val currSourceName = Uri.parse(url.sourceUrl).lastPathSegment.orEmpty()

        val splashIndex = url.sourceUrl.lastIndexOf('/')
        // This is the bucket key: a 400x250 view gives 400, so photo.jpg becomes
        // photo_thumb_m.jpg.
        val maxSize = max(url.viewWidth, url.viewHeight)
        val sourceDir = url.sourceUrl.subSequence(0, splashIndex)
        val defaultTarget = url.targetUrl.ifEmpty {
            url.sourceUrl
        }
        val isThumbTags = url.tags.find { it is IsThumbTags }
        // Without the tag, target is empty, so load2 falls back to sourceUrl.
        val target = if (isThumbTags != null) {
            val targetSourceName = when {
                maxSize <= 300 -> {
                    insertBeforeExtension(currSourceName, "_thumb_s")
                }
                maxSize <= 600 -> {
                    insertBeforeExtension(currSourceName, "_thumb_m")
                }
                else -> {
                    insertBeforeExtension(currSourceName, "_thumb_h")
                }
            }
            // An empty name means there was no extension, so the existing targetUrl or sourceUrl
            // is kept.
            if (targetSourceName.isNotEmpty()) {
                "$sourceDir/$targetSourceName"
            } else {
                defaultTarget
            }
        } else {
            ""
        }
        // Removes the thumb tag from the shared tag list
        (url.tags as MutableList<ParamsTags?>).remove(isThumbTags)

        return url.copy(targetUrl = target)
    }

    fun insertBeforeExtension(filename: String, value: String): String {
        if (filename.isEmpty())return ""
        val dotIndex = filename.lastIndexOf('.')
        if (dotIndex == -1) return ""
        // For a.b.jpg with _x, the last dot is used, giving a.b_x.jpg.
        return filename.substring(0, dotIndex) + value + filename.substring(dotIndex)
    }
}
