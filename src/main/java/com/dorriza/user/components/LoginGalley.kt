/*
 * A custom View that shows two columns of pictures scrolling upward in a loop. On each size change
 * it fills a drawable list and builds a row order that maps each of ten rows to two picture
 * indices. The list is filled by Glide from assets, or with random colours in the layout editor.
 * While the view is attached, a ten-second linear animator moves progress from 0 to 1, which
 * slides every row up by one row height. When a run ends, the order is rotated and the animator
 * restarts, and onDraw places each loaded drawable by its row, column and the current offset.
 */
package com.dorriza.user.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.transition.Transition

import java.util.LinkedList

class LoginGalley @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var cellSize = 0
    private var tileCount = 0
    private lateinit var animator: ValueAnimator
    private var progress = 0f
    private val paint = Paint()
    private val order = LinkedList<IntArray>()
    private val drawables = mutableListOf<Drawable?>()

    private fun drawTiles(canvas: Canvas) {
        val iPaddingBottom = TAB_HEIGHT;
        // This shifts every row up by a fraction of one row height, for example cellSize 200 and
        // progress 0.5 give 260-pixel rows and iTop = -130.
        val iTop = (-progress*(cellSize+iPaddingBottom)).toInt()
        val count =tileCount
        for(r in 0 until count){
            for(c in 0 until 2){
                // Slots whose picture has not loaded yet are null and are skipped, so cells fill
                // in as Glide delivers them.
                drawables[order[r][c]]?.apply {
                    // Each cell is cellSize wide and cellSize + TAB_HEIGHT tall, for example 200
                    // by 260.
                    setBounds(c*cellSize, r*(cellSize+iPaddingBottom)+iTop, (c+1)*cellSize, (r+1)*(cellSize+iPaddingBottom)+iTop)
                    draw(canvas)
                }
            }
        }
    }

    private fun fillRandomColors():Int{
        val count =32
        drawables.clear()
        for(i in 0 until count){
            drawables.add(ColorDrawable(Color.rgb((Math.random()*255).toInt(), (Math.random()*255).toInt(), (Math.random()*255).toInt())))
        }
        return count
    }

    private fun loadPictures(size: Int):Int{
        if(this.isInEditMode)return this.fillRandomColors()
        val paths = Array(19){
            String.format("ic_login_pic_%d.png", it +1)
        }
        drawables.clear()
        paths.forEachIndexed {
            idx, s ->
            drawables.add(null)
            Glide.with(this)
                    .load("file:///android_asset/login_pic/${s}")
                    .centerCrop()
                    .into(object: BaseTarget<Drawable>(){
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            drawables[idx] = resource
                        }

                        // The size is given directly as the cell width by the cell height
                        // including the tab, so Glide decodes each picture to fit one cell.
                        override fun getSize(cb: SizeReadyCallback) {
                            cb.onSizeReady(size, size + TAB_HEIGHT)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                        }

                        override fun removeCallback(cb: SizeReadyCallback) {
                            cb.onSizeReady(size, size+TAB_HEIGHT)
                        }
                    })
        }
        return paths.size
    }

    private fun rotateOrder(){
        // This takes the top row, which has just scrolled off, and reinserts it just before the
        // last entry.
        val moved = order.removeAt(0)
        order.add(order.size -1, moved)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator.apply {
            duration = 10000
            addUpdateListener {
                progress = it.animatedValue as Float
                postInvalidate()
            }
            interpolator = LinearInterpolator()
            addListener(object: AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    rotateOrder()
                    // With repeatCount 0 the animator runs once, and restarting it here after the
                    // rotation resets progress to 0 for the new row order.
                    animator.start()
                }
            })
            start()
            repeatCount = 0
        }
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.apply {
            removeAllUpdateListeners()
            // cancel() ends the animation, and the end listener would start it again
            removeAllListeners()
            cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTiles(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = View.getDefaultSize(MINIMUM_WIDTH, widthMeasureSpec)
        // MINIMUM_WIDTH is the fallback for both dimensions under an UNSPECIFIED spec; otherwise
        // the spec's size is used.
        val h = View.getDefaultSize(MINIMUM_WIDTH, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        cellSize = w/2
        tileCount = 10
        // Every size change reloads all pictures and clears any drawables already loaded.
        val pictures = loadPictures(cellSize)
        order.clear()
        for(idx in 0 until tileCount){
            // Indices wrap by the picture count, so with 19 pictures row 9 gets pictures 18 and 0.
            order.add(intArrayOf((idx*2)%pictures, (idx*2+1)%pictures))
        }
    }

    companion object {
        const val MINIMUM_WIDTH = 100
        const val TAB_HEIGHT = 60
    }

    init {
        paint.color = Color.BLACK
        paint.textSize = 124f
        paint.isAntiAlias = true;
    }
}
