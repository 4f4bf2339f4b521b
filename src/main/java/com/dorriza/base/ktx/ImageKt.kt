/*
 * Turns image source strings into Glide models and applies size rules to Glide requests. A
 * persistent MMKV store remembers the natural size of each url. resolveImageSource classifies a
 * source by its prefix. loadIntoBuilder reads a size mode; in auto mode it registers a listener
 * that writes the loaded drawable's intrinsic size back under the url as given, not under the
 * resolved model.
 */
package com.dorriza.base.ktx

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.mmkv.MMKV
import java.io.File

/**
 * The model Glide loads for an image source text: a web url stays text, a content/file/resource
 * uri becomes a Uri, an absolute path a File, and a drawable name its resource id (a name with no
 * drawable stays text).
 */
fun Context.resolveImageSource(source: String?): Any? {
    if (source.isNullOrEmpty()) return null
    // Order matters: web urls and uri schemes are tested before the leading slash, so only bare
    // paths such as /sdcard/a.png become a File, and anything else is tried as a drawable name.
    return when {
        source.startsWith("http://") || source.startsWith("https://") -> source
        source.startsWith("content://") || source.startsWith("file://") ||
                source.startsWith("android.resource://") -> Uri.parse(source)
        source.startsWith("/") -> File(source)
        else -> getDrawableId(source).takeIf { it != 0 } ?: source
    }
}

/**
 * Sizes the image loads at, cached by url: the "auto" mode stores the size the image turned out
 * to have, so later loads of that url use it directly.
 */
fun imageCache(): MMKV = openMmkv("imageCache")

/**
 * Applies [sizeMode] to the request: "WIDTHxHEIGHT" loads at that size, "original" at the source
 * size; "auto" keeps Glide's fitting and, once loaded, caches the image's own size for [url].
 * [placeholder] shows until the image is there.
 */
fun RequestBuilder<out Drawable>.loadIntoBuilder(
    view: ImageView,
    url: String?,
    placeholder: Drawable?,
    sizeMode: String
) {
    placeholder(placeholder)
    // matchEntire needs the whole mode to match: "300x200" gives width 300 and height 200,
    // "300X200" or "300x200px" fall through to the other cases, and digits too large for Int make
    // toInt throw.
    val size = Regex("(\\d+)x(\\d+)").matchEntire(sizeMode)
    when {
        size != null -> override(size.groupValues[1].toInt(), size.groupValues[2].toInt())
        // With one argument, override uses the value for both width and height.
        sizeMode == "original" -> override(Target.SIZE_ORIGINAL)
        sizeMode == "auto" && !url.isNullOrEmpty() -> {
            // addListener here needs a RequestBuilder of exactly Drawable; erasure lets the cast
            // pass at runtime.
            @Suppress("UNCHECKED_CAST")
            (this as RequestBuilder<Drawable>).addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    // Drawables without an intrinsic size, such as colour drawables, report -1 and
                    // are not cached.
                    if (resource.intrinsicWidth > 0 && resource.intrinsicHeight > 0) {
                        imageCache().encode(url, "${resource.intrinsicWidth}x${resource.intrinsicHeight}")
                    }
                    // Returning false from both callbacks lets Glide go on to set the image or the
                    // error on the target as usual.
                    return false
                }
            })
        }
    }
}
