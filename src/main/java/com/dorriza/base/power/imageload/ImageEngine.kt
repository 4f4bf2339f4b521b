/*
 * Base for image loaders; transforms rereads Config.instance.imageTransforms on every access.
 */
package com.dorriza.base.power.imageload

import android.widget.ImageView
import com.dorriza.base.Config

abstract class ImageEngine {
    val transforms
        get() = Config.instance.imageTransforms
    abstract fun load2(
        view: ImageView,
        url: ImageUrl
    )

}
