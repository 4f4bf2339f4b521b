/*
 * A ViewPager that decides its own height from its pages. Mode 2, the default, uses the tallest
 * child. Mode 1 uses the view of the current page's Fragment. Any other value passes the parent's
 * height spec through unchanged. Modes 1 and 2 measure pages with an unspecified height and then
 * hand super an exact spec of the result.
 */
package com.dorriza.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

open class WrapViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?): ViewPager(context, attrs) {

    /**
     * 0（使用原有高度）<br>
     * 1（当前页面高度）<br>
     * 2（所有子view最大高度）
     */
    private var measureType=2

    /**
     * Only 1 and 2 are checked in onMeasure, so every other value acts like 0.
     */
    fun setType(type: Int) {
        measureType = type
        invalidate()
    }

    /**
     * 测量当前页面高度
     */
    private fun measureCurrentPageHeight(widthMeasureSpec:Int):Int{
        val measureWidth=widthMeasureSpec
        val position = currentItem
        // The adapter must be set and must return Fragments for its pages. A fragment whose view
        // is null gives a height of 0.
        return adapter!!.instantiateItem(this,position).let {
            var measureHeight=0
            (it as Fragment).view?.let {
                it.measure(measureWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                measureHeight=it.measuredHeight
            }
            MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY)
        }
    }
    /**
     * 测量所有子View
     */
    private fun measureMaxChildHeight(widthMeasureSpec:Int):Int{
        val measureWidth=widthMeasureSpec
        var measureHeight = 0
        // childCount covers only the page views currently added to the pager, so pages that are
        // not attached do not count.
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            v.measure(measureWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            val h = v .measuredHeight
            if (h > measureHeight) {
                measureHeight = h
            }
        }
        // Children measuring 300 and 500 give an exact height of 500. With no children the height
        // is 0.
        return  MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var finalHeight=heightMeasureSpec
        if(measureType==1){
            //根据当前页面高度
            finalHeight=measureCurrentPageHeight(widthMeasureSpec)
        }else if(measureType==2){
            //根据子view最大高度
            finalHeight=measureMaxChildHeight(widthMeasureSpec)
        }
        super.onMeasure(widthMeasureSpec, finalHeight)
    }

}
