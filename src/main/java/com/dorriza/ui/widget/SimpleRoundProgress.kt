/*
 * Draws a circular progress indicator: a full circle in roundColor, then an arc in progressColor
 * covering progress over max of 360 degrees, starting from startAngle. Style 0 draws both as
 * strokes, while style 1 fills the circle and draws the arc as a wedge from the centre. progress
 * and max have synchronized accessors, and the progress setter uses postInvalidate, which works
 * from any thread.
 */
package com.dorriza.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.dorriza.base.R

class SimpleRoundProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): View(context, attrs, defStyle) {

    private val paint = Paint()

    private var roundColor = 0xFFFF0000.toInt()
    private var progressColor = 0xFF00FF00.toInt()
    private var roundWidth = 5f
    /**
     * This default is replaced in init, where progressWidth falls back to the roundWidth that was
     * just read.
     */
    private var progressWidth = roundWidth

    @get:Synchronized
    var progress = 0
        /**
         * Negative values throw. Values above max are clamped, so progress 150 with max 100 stores
         * 100. Lowering max later does not re-clamp a stored progress, so setMax should come
         * first.
         */
        @Synchronized set(progress) {
            if (progress < 0) {
                throw IllegalArgumentException("progress not less than 0")
            }
            field = if (progress > max) max else progress
            postInvalidate()
        }

    private var max = 100

    @Synchronized
    fun setMax(max: Int) {
        // A max of 0 passes this check; onDraw then draws no arc.
        require(max >= 0) { "max not less than 0" }
        // Changing max does not redraw the view by itself.
        this.max = max
    }

    private var arcBounds: RectF? = null

    private val style: Int
    private val startAngle: Int


    init {
        context.obtainStyledAttributes(attrs, R.styleable.SimpleRoundProgress).apply {
            roundColor = getColor(R.styleable.SimpleRoundProgress_srp_roundColor, roundColor)
            roundWidth =
                getDimension(R.styleable.SimpleRoundProgress_srp_roundWidth, roundWidth)
            progressColor = getColor(
                R.styleable.SimpleRoundProgress_srp_progressColor,
                progressColor
            )
            progressWidth = getDimension(
                R.styleable.SimpleRoundProgress_srp_progressWidth,
                roundWidth
            )
            max = getInteger(R.styleable.SimpleRoundProgress_srp_max, max)


            // Values other than 0 and 1 leave the shared paint with whatever style it already had.
            style = getInt(R.styleable.SimpleRoundProgress_srp_style, 0)
            // Degrees as Canvas.drawArc takes them, where 0 points to the right and positive
            // sweeps run clockwise. The default of 90 starts at the bottom.
            startAngle = getInt(R.styleable.SimpleRoundProgress_srp_startAngle, 90)

            recycle()
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //画最外层的大圆环
        val centre = width / 2 //获取圆心的x坐标
        // Width is used for both centre coordinates, so the circle assumes a square view. The
        // radius is pulled in by half the stroke so the ring stays inside; width 100 with
        // roundWidth 10 gives centre 50 and radius 45.
        val radius = (centre - roundWidth / 2).toInt() //圆环的半径
        paint.strokeWidth = roundWidth //设置圆环的宽度
        paint.strokeJoin = Paint.Join.ROUND
        paint.color = roundColor //设置圆环的颜色
        paint.isAntiAlias = true //消除锯齿

        when (style) {
            0 ->
                paint.style = Paint.Style.STROKE
            1 ->
                paint.style = Paint.Style.FILL_AND_STROKE
        }

        canvas.drawCircle(
            centre.toFloat(), centre.toFloat(),
            radius.toFloat(), paint
        ) //画出圆环

        paint.strokeWidth = progressWidth //设置进度的宽度
        paint.color = progressColor //设置进度的颜色

        // The arc rectangle is built on the first draw and then kept, so a later size change still
        // uses the old rectangle.
        if (arcBounds == null) {
            arcBounds = RectF(
                (centre - radius).toFloat(), (centre - radius)
                    .toFloat(), (centre + radius).toFloat(), (centre + radius)
                    .toFloat()
            )
        }

        // Uses integer math. Progress 33 of max 100 gives 360*33/100 = 118 degrees after
        // truncation, and a max of 0 gives no sweep instead of dividing by zero.
        val sweepAngle = if (max == 0) 0 else 360 * progress / max // 根据进度画圆弧
        arcBounds?.apply {
            when (style) {
                // With style 0, useCenter false draws only the arc line. With style 1, useCenter
                // true closes the arc into a wedge through the centre.
                0 ->
                    canvas.drawArc(
                        this, startAngle.toFloat(), sweepAngle.toFloat(), false,
                        paint
                    )

                1 -> canvas.drawArc(this, startAngle.toFloat(), sweepAngle.toFloat(), true, paint)
            }
        }

    }
}
