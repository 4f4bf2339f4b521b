/*
 * Loads an ImageUrl into an ImageView with Glide. load2 picks targetUrl, or else sourceUrl, and
 * resolves it through resolveImageSource. It then routes the result to loadGifUrl or loadUrl,
 * depending on what isGifSource reports. Each loader calls load first, then chains error fallbacks
 * from ErrorTags. It then hands the builder to applyTags, which applies placeholder, crop and
 * thumbnail tags in list order and ends the chain with into(view). Config.instance.jumpUrlBuilder
 * supplies the remote error URLs.
 */
package com.dorriza.base.power.imageload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.dorriza.base.Config
import com.dorriza.base.ktx.getDrawable
import com.dorriza.base.ktx.getDrawableId
import com.dorriza.base.ktx.getExtensionFromFile
import com.dorriza.base.ktx.getExtensionFromUri
import com.dorriza.base.ktx.getMimeTypeFromUrl
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.parseTodayTime
import com.dorriza.base.ktx.resolveImageSource
import com.dorriza.base.ktx.buildUri
import java.io.File

object GlideImageEngine : ImageEngine() {

    override fun load2(
        view: ImageView,
        url: ImageUrl,
    ) {
        // An empty targetUrl, which GCsImageTrans leaves when there is no IsThumbTags, means the
        // original sourceUrl is loaded.
        val source = url.targetUrl.ifEmpty {
            url.sourceUrl
        }
        val context = view.context
        val realSource = context.resolveImageSource(source)
        val requestManager = Glide.with(view.context)
        logError("load::$realSource")
        // A non-GIF or unrecognised source type takes the asDrawable path.
        if (isGifSource(view.context, realSource)) {
            // 处理GIF图片
            val gifRequestBuilder = requestManager.asGif()
            loadGifUrl(gifRequestBuilder, view, realSource, url)
        } else {
            // 处理普通图片
            val drawableRequestBuilder = requestManager.asDrawable()
            loadUrl(drawableRequestBuilder, view, realSource, url)
        }
    }

    fun applyTags(
        requestBuilder: RequestBuilder<out Drawable>,
        view: ImageView,
        url: ImageUrl
    ) {
        var currentBuilder: RequestBuilder<out Drawable> = requestBuilder
        // Tags are read in list order; ErrorTags and unknown tags fall through the when and have
        // no effect here.
        for (tag in url.tags) {
            when (tag) {
                is PHolderTags -> {
                    currentBuilder = applyPlaceholder(currentBuilder, view, tag)
                }

                is IsCircleTags -> {
                    currentBuilder = currentBuilder.circleCrop()
                }

                is CornersTags -> {
                    currentBuilder = currentBuilder.apply(RequestOptions.bitmapTransform(RoundedCorners(tag.radius)))
                }

                is IsThumbTags -> {
                    // Requests a thumbnail at 10% of the target size alongside the full image. If
                    // GCsImageTrans.transform ran on this url's list, IsThumbTags was removed
                    // there and this branch is skipped.
                    currentBuilder = currentBuilder.thumbnail(0.1f)
                        .encodeFormat(Bitmap.CompressFormat.PNG)
                        .encodeQuality(3)
                }
            }
        }

        // 配置磁盘缓存策略
        currentBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(view)
    }

    fun isGifSource(context: Context,realSource: Any?): Boolean {
        // Only an exact image/gif match counts. File and Uri are checked through
        // getExtensionFromFile or getExtensionFromUri, and String through getMimeTypeFromUrl; Int,
        // Bitmap, null and other types return false.
        return when (realSource) {
            is File -> isGifMimeType(realSource.getExtensionFromFile())
            is Uri -> isGifMimeType(realSource.getExtensionFromUri(context))
            is String -> isGifMimeType(getMimeTypeFromUrl(realSource))
            else -> false
        }
    }

    fun isGifMimeType(mimeType: String?) = mimeType == "image/gif"

    // GIF 加载逻辑
    fun loadGifUrl(
        gifRequestBuilder: RequestBuilder<GifDrawable>,
        view: ImageView,
        imgRes: Any?,
        url: ImageUrl
    ) {
        // Each branch smart-casts imgRes, so Kotlin picks the matching typed load overload; the
        // else branch passes the value as Any?.
        var requestBuilder  = when (imgRes) {
            is String -> gifRequestBuilder.load(imgRes)
            is Uri -> gifRequestBuilder.load(imgRes)
            is File -> gifRequestBuilder.load(imgRes)
            is Bitmap -> gifRequestBuilder.load(imgRes)
            is ByteArray -> gifRequestBuilder.load(imgRes)
            is Drawable -> gifRequestBuilder.load(imgRes)
            is Int -> gifRequestBuilder.load(imgRes)
            else -> gifRequestBuilder.load(imgRes)
        }

        for (tag in url.tags) {
            if (tag is ErrorTags) {
                // The second Triple value is true on the GIF path and false in loadUrl; a null
                // builder or a null result becomes an empty string.
                val errorImg = Config.instance.jumpUrlBuilder?.invoke(Triple(tag.name, true, tag.isAvatar))?: ""
                // With several ErrorTags, each one reassigns requestBuilder, so the last tag's
                // error call is applied last.
                requestBuilder = if (errorImg.isNotEmpty()){
                    val uri = Uri.parse(errorImg).buildUri{
                        // The query value comes from parseTodayTime().time, so the error URL
                        // string, and with it Glide's cache key, changes only when that value
                        // does.
                        appendQueryParameter("timestamp", parseTodayTime().time.toString())
                    }
                    // The remote GIF error request falls back in turn to the local drawable named
                    // by tag.name.
                    requestBuilder.error(
                        Glide.with(view.context)
                            .asGif()
                            .load(uri.toString())
                            .error(view.context.getDrawableId(tag.name))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    )
                }else{
                    requestBuilder.error(
                        view.context.getDrawableId(tag.name)
                    )
                }

            }
        }
        // applyTags starts from requestBuilder, so the error builders
        // chained above are part of the request that is loaded.
        applyTags(requestBuilder, view, url)
    }

    // 普通图片加载逻辑
    fun loadUrl(
        drawableRequestBuilder: RequestBuilder<Drawable>,
        view: ImageView,
        imgRes: Any?,
        url: ImageUrl
    )  {
        // Uses the same overload dispatch as loadGifUrl, but on an asDrawable builder.
        var requestBuilder = when (imgRes) {
            is String -> drawableRequestBuilder.load(imgRes)
            is Uri -> drawableRequestBuilder.load(imgRes)
            is File -> drawableRequestBuilder.load(imgRes)
            is Bitmap -> drawableRequestBuilder.load(imgRes)
            is ByteArray -> drawableRequestBuilder.load(imgRes)
            is Drawable -> drawableRequestBuilder.load(imgRes)
            is Int -> drawableRequestBuilder.load(imgRes)
            else -> drawableRequestBuilder.load(imgRes)
        }

        for (tag in url.tags) {
            if (tag is ErrorTags) {
                val errorImg = Config.instance.jumpUrlBuilder?.invoke(Triple(tag.name, false, tag.isAvatar))
                // isNullOrEmpty covers both a missing jumpUrlBuilder and an empty result, and both
                // fall back to the local drawable.
                requestBuilder = if (errorImg.isNullOrEmpty()){
                    requestBuilder.error(
                        view.context.getDrawableId(tag.name)
                    )
                }else{
                    val uri = Uri.parse(errorImg).buildUri{
                        appendQueryParameter("timestamp", parseTodayTime().time.toString())
                    }.toString()
                    // Unlike the GIF path, this error request keeps memory caching on and caches
                    // with DiskCacheStrategy.ALL instead of AUTOMATIC.
                    requestBuilder.error(
                        Glide.with(view.context)
                            .asDrawable()
                            .load(uri)
                            .error(view.context.getDrawableId(tag.name))
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                }
            }
        }
        // As with GIFs, the builder carrying the load source and
        // error settings is passed.
        applyTags(requestBuilder, view, url)
    }

    fun applyPlaceholder(
        requestBuilder: RequestBuilder<out Drawable>,
        view: ImageView,
        tag: PHolderTags
    ): RequestBuilder<out Drawable> {
        // Resolves tag.name to a resource id, then to a Drawable, and passes that Drawable as the
        // placeholder.
        return requestBuilder.placeholder(
            view.context.getDrawable(
                view.context.getDrawableId(
                    tag.name
                )
            )
        )
    }
}
