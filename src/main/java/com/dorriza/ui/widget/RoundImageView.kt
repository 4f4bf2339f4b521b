/*
 * Draws its drawable clipped to a rounded rectangle. On each onDraw, toBitmap renders the drawable
 * at its intrinsic size. roundBitmap then paints that image through a scaled shader onto a new
 * bitmap the size of the view, with corners of radius round. The result is drawn across the view,
 * and a null drawable falls back to the normal image view drawing.
 */
package com.dorriza.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.dorriza.base.ktx.logError
import com.dorriza.ui.R

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * Corner radius in pixels, read from the ui_round attribute. Changing it does not invalidate
     * the view, so the new value appears on the next draw.
     */
    var round = 0
    private val paint = Paint()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ui_RoundImageView).apply {
            round = getDimensionPixelSize(R.styleable.ui_RoundImageView_ui_round, 0)
            recycle()
        }
    }

    /**
     * Returns null only for a null input. Otherwise it returns an outWidth by outHeight bitmap
     * whose rounded rectangle, inset by borderWidth, is filled with the source scaled separately
     * on each axis.
     */
    fun roundBitmap(
        bitmap: Bitmap?,
        outWidth: Int,
        outHeight: Int,
        roundPx: Float,
        borderWidth: Float
    ): Bitmap? {

        if (bitmap == null) {
            return null
        }

        val bWidth: Float
        val bHeight: Float
        val sx: Float
        val sy: Float

        // bWidth holds the source height and bHeight the source width, so sx is outWidth over the
        // source width and sy is outHeight over the source height. For example, a 100×50 source
        // drawn into 200×200 gives sx 2 and sy 4.
        bWidth = bitmap.height.toFloat()
        bHeight = bitmap.width.toFloat()
        sx = outWidth * 1.0f / bHeight
        sy = 1.0f * outHeight / bWidth

        val matrix = Matrix()
        // 根据宽和高的比例进行缩放
        matrix.setScale(sx, sy)

        // createBitmap requires both outWidth and outHeight to be above 0.
        val outBitmap = Bitmap.createBitmap(
            outWidth,
            outHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(outBitmap)
        val paintBitmap = Paint(Paint.ANTI_ALIAS_FLAG)
        // CLAMP repeats the edge pixels wherever the scaled image does not cover the rectangle.
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        bitmapShader.setLocalMatrix(matrix)

        paintBitmap.shader = bitmapShader

        val localRect = RectF(
            borderWidth, borderWidth, outWidth - borderWidth,
            outHeight - borderWidth
        )

        canvas.drawRoundRect(localRect, roundPx, roundPx, paintBitmap)

        // Only a positive border width draws a green stroke along the same rounded outline. onDraw
        // passes 0, so no border is drawn there.
        if (borderWidth > 0) {
            val paintBorder = Paint(Paint.ANTI_ALIAS_FLAG)
            paintBorder.color = Color.GREEN
            paintBorder.style = Paint.Style.STROKE
            paintBorder.strokeWidth = borderWidth
            canvas.drawRoundRect(localRect, roundPx, roundPx, paintBorder)
        }

        return outBitmap
    }


    /**
     * Two new bitmaps are allocated on every draw, which is why the lint warning is suppressed.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val drawable = drawable
        if (drawable == null) {
                super.onDraw(canvas)
        } else {
            val bitmap = roundBitmap(toBitmap(drawable), width, height, round.toFloat(), 0f)
            val src = Rect()
            // The source rectangle covers the whole rounded bitmap. Since that bitmap is already
            // the view's size, it is drawn one to one.
            src.right = bitmap?.width ?: 0
            src.bottom = bitmap?.height ?: 0

            val dst = Rect()
            dst.right = width
            dst.bottom = height

            paint.reset()

            bitmap?.apply {
                canvas.drawBitmap(this, src, dst, paint)
            } ?: kotlin.run {
                logError("加载失败")
            }
        }


    }

    companion object {
        /**
         * Draws at the drawable's own bounds onto a canvas of its intrinsic size. A drawable with
         * no intrinsic size, reporting -1, is drawn onto a 1×1 canvas.
         */
        fun toBitmap(drawable: Drawable): Bitmap {
            val width = drawable.intrinsicWidth.coerceAtLeast(1)
            val height = drawable.intrinsicHeight.coerceAtLeast(1)

            // Drawables that do not report OPAQUE get ARGB_8888 to keep their transparency. Opaque
            // drawables use RGB_565, which has no alpha channel.
            val bitmap = if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            ) else Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.RGB_565
            )

            // 将 Drawable 绘制到 Bitmap 中
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)

            return bitmap
        }
    }
}
