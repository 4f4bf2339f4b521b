/*
 * Rewrites image URLs hosted on Aliyun OSS by turning image tags on an ImageUrl into OSS
 * processing steps. The steps are appended to the source URL, and the result becomes the target
 * URL.
 */
package com.dorriza.base.power.imageload

import android.net.Uri
import com.dorriza.base.ossPicTran.Circle
import com.dorriza.base.ossPicTran.Corners
import com.dorriza.base.ossPicTran.OssMake
import com.dorriza.base.ossPicTran.Quality
import com.dorriza.base.ossPicTran.create

/**
 * Oss图片图片处理
 */
object OssImageTransform : ImageTransform {
    override fun matches(url: String): Boolean {
        val host = Uri.parse(url).host
        // Both substrings must appear in the host, so a URL without a host, such as a bare path,
        // never matches.
        return host != null && host.contains("oss") && host.contains("aliyuncs.com")
    }

    /**
     * Only the first tag of each kind is used, and it is removed from url.tags in place. The tag
     * list must therefore really be a MutableList. Steps are added in the order circle, corners,
     * quality.
     */
    override fun transform(url: ImageUrl): ImageUrl {

        //解析tags转化成图片
        val makes = ArrayList<OssMake>()

        //圆形处理
        url.tags.firstOrNull { it is IsCircleTags }?.let {
            makes.add(Circle)
            (url.tags as MutableList<ParamsTags>).remove(it)
        }

        //圆角
        url.tags.firstOrNull { it is CornersTags }?.let {
            val radius = (it as CornersTags).radius
            makes.add(Corners(radius))
            (url.tags as MutableList<ParamsTags>).remove(it)
        }

        //压缩
        url.tags.firstOrNull { it is IsThumbTags }?.let {
            makes.add(Quality())
            (url.tags as MutableList<ParamsTags>).remove(it)
        }

        //生成目标图片地址
        val oss = create(url.sourceUrl).apply {
            // The source URL is kept, and only targetUrl is replaced in the copy.
            addAll(makes)
        }

        //返回新的ImageUrl对象
        return url.copy(targetUrl = oss.toString())
    }
}
