/*
 * Produces bitmaps from a content Uri, from raw bytes or by drawing a View onto a canvas.
 */
package com.dorriza.base.ktx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import com.dorriza.base.utils.screenHeight
import com.dorriza.base.utils.screenWidth
import java.io.ByteArrayInputStream

/**
 * Uri转换为Bitmap
 */
fun Uri.loadBitmap(context: Context): Bitmap {
    return BitmapFactory.decodeStream(context.contentResolver.openInputStream(this))
}

/**
 * Draws the view at its measured size into a new ARGB_8888 bitmap.
 */
fun View.captureView(): Bitmap {
    var width = this.measuredWidth
    var height = this.measuredHeight
    // An unmeasured view is measured with AT_MOST the screen size. A view wider than the screen is
    // therefore clipped to it.
    if (width <= 0 || height <= 0) {
        this.measure(View.MeasureSpec.makeMeasureSpec(screenWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(screenHeight(), View.MeasureSpec.AT_MOST))
        width = this.measuredWidth
        height = this.measuredHeight
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // layout runs before draw so the view is positioned at the origin of the new canvas.
    this.layout(0, 0, width, height)
    this.draw(canvas)
    return bitmap
}

/**
 * decodeStream returns null when the bytes are not a decodable image.
 */
fun ByteArray.decodeBytes(): Bitmap? {
    return BitmapFactory.decodeStream(ByteArrayInputStream(this))
}
