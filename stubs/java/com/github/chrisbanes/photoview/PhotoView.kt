// Stand-in for PhotoView (com.github.chrisbanes.photoview), which Maven Central does not serve:
// a plain image view under the class name the image viewer pages inflate. Only what the project
// calls is here (it is used as an ImageView: image, click and long-press listeners); no zooming.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
