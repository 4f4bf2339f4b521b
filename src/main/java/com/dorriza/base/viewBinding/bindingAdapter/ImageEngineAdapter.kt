/*
 * Loads images through the globally configured ImageEngine. loadImageWithEngine gathers ParamsTags
 * for error and placeholder names, circle, thumbnail and corners, and needs a target size. It
 * takes positive layout params first. Failing that, it uses sizes cached in view tags. Otherwise
 * it waits for a global layout, stores the measured size in those tags and loads then.
 * loadWithEngine passes GIF URLs to load2 unchanged and runs all other URLs through each matching
 * engine transform.
 */
package com.dorriza.base.viewBinding.bindingAdapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dorriza.base.Config
import com.dorriza.base.R
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.runOnGlobalLayout
import com.dorriza.base.power.imageload.CornersTags
import com.dorriza.base.power.imageload.ErrorTags
import com.dorriza.base.power.imageload.ImageEngine
import com.dorriza.base.power.imageload.ImageUrl
import com.dorriza.base.power.imageload.IsCircleTags
import com.dorriza.base.power.imageload.IsThumbTags
import com.dorriza.base.power.imageload.PHolderTags
import com.dorriza.base.power.imageload.ParamsTags

/**
 * Transforms are chained, each receiving the previous output, but matches is always tested against
 * the original sourceUrl.
 */
private fun ImageView.loadWithEngine(imageEngine: ImageEngine,imageUrl: ImageUrl) {
    imageEngine.apply {
        if(imageUrl.sourceUrl.endsWith(".gif")){
            this.load2(this@loadWithEngine,imageUrl)
        }else{
            var transformedUrl = imageUrl
            transforms.forEach {
                if(it.matches(imageUrl.sourceUrl ?: "")){
                    transformedUrl = it.transform(transformedUrl)
                }
            }
            this.load2(this@loadWithEngine, transformedUrl)
        }
    }
}
/**
 * Stored as a view tag; reads 0 when unset or not an Int, and 0 counts as unknown size.
 */
var View.tagWidth: Int
    get() = getTag(R.id.measure_width) as? Int ?: 0
    set(value) {
        setTag(R.id.measure_width, value)
    }

var View.tagHeight: Int
    get() = getTag(R.id.measure_height) as? Int ?: 0
    set(value) {
        setTag(R.id.measure_height, value)
    }


/**
 * Passes raw layout sizes, so the unfixed side may be -1 or -2, e.g. width 300 with wrap height
 * gives 300 and -2.
 */
private fun createParamsUrl(params: ViewGroup.LayoutParams,imageUrl: String?,list: MutableList<ParamsTags>): ImageUrl {//下面是使用通用图片加载器方案
    return ImageUrl(imageUrl ?: "","", params.width,params.height,list)
}

private fun createViewUrl(imageView: ImageView,imageUrl: String?,list: MutableList<ParamsTags>): ImageUrl {
    return ImageUrl(imageUrl ?: "","", imageView.tagWidth, imageView.tagHeight,list)
}

@JvmName("loadImage")
fun ImageView.loadImageWithEngine(
    imageUrl: String?,
    errorName: String? = null,
    placeName: String? = null,
    isCircle: Boolean = false,
    cornerRadius: Int = 0,
    noThumb: Boolean = false,
    isAvatar: Boolean = false,
) {

    val imageEngine = Config.instance.imageEngine
    val tags = mutableListOf<ParamsTags>()

    // The error tag is always added; without errorName its name comes from a string resource
    // chosen by isAvatar.
    tags.add(ErrorTags(errorName ?: context.getString2(if(isAvatar) R.string.error_img_avatar else  R.string.error_img),isAvatar))

    tags.add(PHolderTags(placeName ?: context.getString2(if(isAvatar) R.string.holder_img_avatar else R.string.holder_img)))

    if(isCircle){
        tags.add(IsCircleTags)
    }

    // Thumbnails are on by default; noThumb true leaves IsThumbTags out.
    if(!noThumb){
        tags.add(IsThumbTags)
    }

    if(cornerRadius > 0){
        tags.add(CornersTags(cornerRadius))
    }

    // For match_parent, the parent's positive fixed sizes are cached in the tags; assigning lp
    // back goes through setLayoutParams, which requests a new layout of the parent.
    if(layoutParams.height == -1 || layoutParams.width == -1 ){//处理特殊值 match_parent
        (this.parent as? ViewGroup)?.let { viewGroup ->
            (viewGroup.layoutParams as ViewGroup.LayoutParams).let { lp->
                if(lp.width > 0){
                    tagWidth = lp.width
                }
                if(lp.height > 0){
                    tagHeight = lp.height
                }
                viewGroup.layoutParams = lp
            }
        }
    }

    //LayoutParams.WRAP_CONTENT通过测量得到尺寸,不做处理，测量完成后最终会使用这种方式走
    when{
        // One positive dimension is enough to use layout params, even if the other is -1 or -2.
        this.layoutParams.height > 0 || this.layoutParams.width > 0 ->{
            this.loadWithEngine(imageEngine, createParamsUrl(this.layoutParams,imageUrl,tags) )
        }
        tagHeight != 0 || tagWidth != 0 -> {//已获得过值可以直接计算
            this.loadWithEngine(imageEngine,createViewUrl(this, imageUrl,tags))
        }
        else -> {
            // The callback caches the measured size, so later calls on this view take the tag
            // branch.
            this.runOnGlobalLayout { //获得宽高
                tagHeight = measuredHeight
                tagWidth = measuredWidth
                val measureUrl = createViewUrl(this@loadImageWithEngine, imageUrl,tags)
                this@loadImageWithEngine.loadWithEngine(imageEngine, measureUrl)
            }
        }
    }

}

/**
 * The same load as [loadImageWithEngine], under the binding-adapter name layouts use.
 */
fun ImageView.setImage(
    imageUrl: String?,
    errorName: String? = null,
    placeName: String? = null,
    isCircle: Boolean = false,
    cornerRadius: Int = 0,
    noThumb: Boolean = false,
    isAvatar: Boolean = false,
) = loadImageWithEngine(imageUrl, errorName, placeName, isCircle, cornerRadius, noThumb, isAvatar)
