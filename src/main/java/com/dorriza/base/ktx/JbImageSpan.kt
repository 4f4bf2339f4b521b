/*
 * Draws a bitmap inline in text, centred vertically on its line. getSize rewrites the font metrics
 * so the line's height fits the image around the middle of the text. draw then centres the image
 * between the line's top and bottom.
 */
package com.dorriza.base.ktx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class JbImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint
    ) {
        canvas.save()
        // Centres the image in the line box. For example, top 0, bottom 60 and image bounds bottom
        // 40 give (60-0-40)/2+0 = 10.
        val transY: Float =
            ((bottom - top - drawable.bounds.bottom) * 1.0f / 2 + top)
        canvas.translate(x, transY)
        drawable.draw(canvas)
        canvas.restore()
        //绘制完成需要恢复画布，否则画布会错乱
    }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable: Drawable = drawable
        val rect: Rect = drawable.bounds
        val height: Int = rect.height()
        val fontMetrics = paint.fontMetrics
        if (fm != null) {
            // 使图片与文字垂直居中
            val topOffset = ((fontMetrics.descent + fontMetrics.ascent) / 2 - height / 2).toInt()
            fm.top = topOffset
            fm.ascent = topOffset
            fm.bottom = height + topOffset
            fm.descent = height + topOffset
        }
        // The width the span takes is the right edge of the image bounds.
        return rect.right
    }
}
