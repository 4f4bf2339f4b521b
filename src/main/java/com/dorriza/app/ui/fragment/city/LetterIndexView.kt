/*
 * Draws a vertical strip of index letters and turns touches on it into letter events. onDraw
 * splits the height evenly among the letters, and onTouchEvent maps the touch y to the same slot.
 * The listener is told only when the slot changes, with chosen holding the last reported index.
 * Changing the letters or the text colour redraws the strip.
 */
package com.dorriza.app.ui.fragment.city

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The letter index beside the city list: the letters A to Z and "#" drawn top to bottom; touching
 * or dragging over a letter reports it, lifting the finger reports a cancel.
 */
class LetterIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String)
        fun onCancel()
    }

    var letters: List<String> = ('A'..'Z').map { it.toString() } + "#"
        set(value) {
            field = value
            invalidate()
        }

    private var listener: OnTouchingLetterChangedListener? = null
    /**
     * -1 means no letter is held, so the first touch always reports.
     */
    private var chosen = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    fun setTextColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val itemHeight = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            val y = itemHeight * i + (itemHeight - paint.descent() - paint.ascent()) / 2
            canvas.drawText(letter, width / 2f, y, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty() || height == 0) return false
        // Same split as onDraw: at height 540 with 27 letters, y = 100 gives 5, "F". A drag above
        // or below the view clamps to the first or last letter.
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                chosen = -1
                listener?.onCancel()
            }
            else -> if (index != chosen) {
                chosen = index
                listener?.onTouchingLetterChanged(letters[index])
            }
        }
        // Returning true keeps the later move events of the gesture coming to this view.
        return true
    }
}
