/*
 * Loads an image string into an ImageView through Glide, with GIF or drawable decoding,
 * placeholder, error, shape, size mode and cache settings, all set up in loadImageImpl. loadImage
 * forwards to it without a size mode. loadOssImage sends URLs that contain "oss" through a chain
 * of OssMake steps appended to the URL by create(url), then loads the result with no client-side
 * shape. Other URLs go straight to loadImageImpl with a circle or fillet shape. setImage only
 * forwards to loadOssImage.
 */
package com.dorriza.base.viewBinding.bindingAdapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorriza.base.R
import com.dorriza.base.ktx.getDrawable as getDrawableCompat
import com.dorriza.base.ktx.getExtensionFromFile
import com.dorriza.base.ktx.getExtensionFromUri
import com.dorriza.base.ktx.getMimeTypeFromUrl
import com.dorriza.base.ktx.imageCache
import com.dorriza.base.ktx.loadIntoBuilder
import com.dorriza.base.ktx.resolveImageSource
import com.dorriza.base.ossPicTran.Blur
import com.dorriza.base.ossPicTran.Circle
import com.dorriza.base.ossPicTran.Corners
import com.dorriza.base.ossPicTran.OssMake
import com.dorriza.base.ossPicTran.Resize
import com.dorriza.base.ossPicTran.Rotate
import com.dorriza.base.ossPicTran.create
import com.dorriza.base.ossPicTran.toOssMake
import java.io.File

/**
 * Fallback drawable for both the request placeholder and the drawable handed to loadIntoBuilder;
 * isAvatar selects default_avatar, otherwise default_img.
 */
fun defaultDrawable(context: Context, isAvatar: Boolean): Drawable {
    return if (isAvatar)
        context.getDrawableCompat(R.drawable.default_avatar)!!
    else
        context.getDrawableCompat(R.drawable.default_img)!!
}

/**
 * Only File, Uri and String models are inspected; any other model, null included, gets asDrawable.
 */
private fun getLoadType(
    requestManager: RequestManager,
    model: Any?,
    context: Context
): RequestBuilder<out Drawable> {
    return if (model is File) {
        if (model.getExtensionFromFile().isGif())
            requestManager.asGif()
        else
            requestManager.asDrawable()
    } else if (model is Uri) {
        if (model.getExtensionFromUri(context).isGif())
            requestManager.asGif()
        else
            requestManager.asDrawable()
    } else if (model is String) {
        if (getMimeTypeFromUrl(model).isGif())
            requestManager.asGif()
        else
            requestManager.asDrawable()
    } else {
        requestManager.asDrawable()
    }
}

/**
 * Exact, case-sensitive comparison, so a null result or any other type decodes as a plain
 * drawable.
 */
private fun String?.isGif() = this == "image/gif"

fun ImageView.loadImageImpl(
    url: String?,
    errorDrawable: Drawable?,
    placeHolder: Drawable?,
    shape: Shape?,
    radius: Int,
    sizeMode: String? = null,
    isAvatar: Boolean = false,
) {
    // Null or empty url returns before Glide is called, so the view keeps whatever it showed
    // before.
    if (url.isNullOrEmpty()) {
        return
    }
    // 圆角但圆角半径为0时替换为空
    val shapeTmp = if (shape == Shape.FILLET && radius == 0) Shape.EMPTY else shape
    // An ImageFilterView is also rounded by its own roundPercent/round on top of Glide's transform
    // below; a FILLET with radius 0 was turned into EMPTY, so neither property is touched then.
    if (this is ImageFilterView) {
        if (shapeTmp == Shape.CIRCLE) {
            this.roundPercent = 100.0f
        } else if (shapeTmp == Shape.FILLET) {
            this.round = radius * 1.0f
        }
    }
    Log.e("TAG", "loadImageImpl: ${url}")
    // resolveImageSource may return a resource id, File, Uri, String, Bitmap, Drawable or bytes;
    // only File, Uri and String go through getLoadType, so only they can decode as GIF.
    val loadModel: Any? = context.resolveImageSource(url)
    val rm = Glide.with(this.context)
    val ph = placeHolder ?: defaultDrawable(context, isAvatar)
    var requestOptions: RequestBuilder<out Drawable> = when (loadModel) {
        is Int -> {
            rm.load(loadModel)
        }
        is File -> {
            getLoadType(rm, loadModel, context).load(loadModel)
        }
        is Uri -> {
            getLoadType(rm, loadModel, context).load(loadModel)
        }
        is String -> {
            getLoadType(rm, loadModel, context).load(loadModel)
        }
        is Bitmap -> {
            rm.load(loadModel)
        }
        is Drawable -> {
            rm.load(loadModel)
        }
        is ByteArray -> {
            rm.load(loadModel)
        }
        else -> {
            rm.load(loadModel)
        }
    }

    if (errorDrawable != null) {
        requestOptions = requestOptions.error(errorDrawable)
    }
    // A placeholder is always set: the given one, or the default picked by isAvatar, the same
    // choice defaultDrawable made for ph.
    if (placeHolder != null) {
        requestOptions = requestOptions.placeholder(placeHolder)
    } else if (isAvatar) {
        requestOptions = requestOptions.placeholder(context.getDrawableCompat(R.drawable.default_avatar))
    } else {
        requestOptions = requestOptions.placeholder(context.getDrawableCompat(R.drawable.default_img))
    }
    // Null and EMPTY leave the request untransformed; e.g. FILLET with radius 12 applies
    // RoundedCorners(12).
    if (shapeTmp != null) {
        requestOptions = when (shapeTmp) {
            Shape.CIRCLE -> {
                requestOptions.apply(RequestOptions.bitmapTransform(CircleCrop()))
            }
            Shape.FILLET -> {
                requestOptions.apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
            }
            else -> {
                requestOptions
            }
        }
    }
    // With sizeMode "auto", the value cached under this url in imageCache is used, and the literal
    // "auto" when nothing is cached.
    if (!sizeMode.isNullOrEmpty()) {
        requestOptions.loadIntoBuilder(
            this,
            url,
            ph,
            if (sizeMode == "auto") imageCache().getString(url, null) ?: sizeMode else sizeMode
        )
    }
    // url is non-null here because of the early return; anything not starting with "http" (local
    // paths, resource names) skips both memory and disk cache.
    if (!url.isNullOrEmpty() && !url.startsWith("http")) { // 非网络图片，禁用缓存
        requestOptions =
            requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    } else {
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    }

    // Only URLs that literally end in ".gif", with no query string after it, get ARGB_8888
    // decoding.
    if (!TextUtils.isEmpty(url) && url.endsWith(".gif")) {
        requestOptions = requestOptions.format(DecodeFormat.PREFER_ARGB_8888)
    }
    // into(this) starts the load and replaces any earlier Glide request on this view.
    requestOptions.into(this)
}

fun ImageView.loadImage(
    url: String?,
    errorDrawable: Drawable? = null,
    placeHolder: Drawable? = null,
    shape: Shape?,
    radius: Int = 0,
    isAvatar: Boolean = false,
) {
    loadImageImpl(url, errorDrawable, placeHolder, shape, radius, null, isAvatar)
}

/**
 * OSS 地址按参数拼接图片处理规则后加载，其他地址按普通方式加载
 */
@JvmName("loadImage")
fun ImageView.loadOssImage(
    url: String?,
    errorDrawable: Drawable? = null,
    placeHolder: Drawable? = null,
    targetWidth: Int? = null,
    targetHeight: Int? = null,
    isCircle: Boolean = false,
    cornerRadius: Int = 0,
    rotateAngle: Int = 0,
    blurSigma: Int = 0,
    ossMake: String? = null,
    sizeMode: String? = null,
    isAvatar: Boolean = false
) {
    if (url.isNullOrEmpty()) {
        return
    }
    // A plain substring match anywhere in the URL; for non-matching URLs, isCircle false with
    // cornerRadius 0 becomes FILLET with radius 0, which loadImageImpl turns into no shape.
    if (!Regex("oss").containsMatchIn(url)) {
        loadImageImpl(
            url,
            errorDrawable,
            placeHolder,
            if (isCircle) Shape.CIRCLE else Shape.FILLET,
            cornerRadius,
            sizeMode,
            isAvatar
        )
        return
    }
    // Steps are appended in insertion order: rotate, circle, blur, resize, corners, then the
    // custom ossMake string.
    val transformations = mutableListOf<OssMake>()

    if (rotateAngle != 0) {
        transformations.add(Rotate(rotateAngle))
    }

    if (isCircle) {
        transformations.add(Circle)
    }

    if (blurSigma != 0) {
        transformations.add(Blur(blurSigma))
    }

    if (targetWidth != null || targetHeight != null) {
        transformations.add(
            Resize(
                width = targetWidth,
                height = targetHeight
            )
        )
    } else {
        // Without an explicit size, only positive layout sizes are used; match_parent (-1) and
        // wrap_content (-2) become null, e.g. width 200 and height -2 give Resize(200, null).
        val params = this.layoutParams
        var width: Int? = params.width
        width = if (width!! > 0) width else null
        var height: Int? = params.height
        height = if (height!! > 0) height else null
        val resize = Resize(width = width, height = height)
        if (width != null || height != null) {
            transformations.add(resize)
        }
    }

    if (cornerRadius != 0) {
        transformations.add(Corners(cornerRadius))
    }

    ossMake?.let {
        transformations.add(it.toOssMake())
    }

    // This local shadows the ossMake parameter; shape null and radius 0 are passed because circle
    // and corners are already in the URL.
    val ossMake = create(url)
    ossMake.addAll(transformations)
    loadImageImpl(ossMake.toString(), errorDrawable, placeHolder, null, 0, sizeMode, isAvatar)
}

/**
 * The same load as [loadOssImage], under the binding-adapter name layouts use.
 */
fun ImageView.setImage(
    url: String?,
    errorDrawable: Drawable? = null,
    placeHolder: Drawable? = null,
    targetWidth: Int? = null,
    targetHeight: Int? = null,
    isCircle: Boolean = false,
    cornerRadius: Int = 0,
    rotateAngle: Int = 0,
    blurSigma: Int = 0,
    ossMake: String? = null,
    sizeMode: String? = null,
    isAvatar: Boolean = false
) = loadOssImage(url, errorDrawable, placeHolder, targetWidth, targetHeight, isCircle, cornerRadius, rotateAngle, blurSigma, ossMake, sizeMode, isAvatar)
