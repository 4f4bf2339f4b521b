/*
 * Lays out label views supplied by an adapter from left to right, starting a new row when the next
 * label no longer fits the inner width. setAdapter builds the children through populateItems and
 * registers an observer that rebuilds them on each data change; attaching and detaching the view
 * registers and drops that observer again. onMeasure and onLayout apply a similar wrapping rule to
 * child widths widened by itemStart and itemEnd. The four item margins come from XML attributes or
 * setItemMargins, and applySpacing fills any margin still at -1 from itemSpace.
 */
package com.dorriza.ui.widget

import android.content.Context
import android.content.res.Resources
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter

import com.dorriza.base.ktx.click
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.base.utils.screenHeight
import com.dorriza.ui.R

class LabelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {


    /**
     * This is null after a detach, which lets onAttachedToWindow register a fresh observer.
     */
    private var dataSetObserver: MyDataSetObserver? = null
    private var adapter: Adapter? = null

    /**
     * A value of -1 marks a margin that was not set. applySpacing replaces it with itemSpace, or
     * with 0 when itemSpace is also -1.
     */
    private var itemStart: Int = -1
    private var itemTop: Int = -1
    private var itemEnd: Int = -1
    private var itemBottom: Int = -1
    private var itemSpace: Int = -1

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ui_LabelLayout
        ).apply {
            itemSpace = getDimensionPixelSize(R.styleable.ui_LabelLayout_ui_itemSpace, -1)
            itemStart = getDimensionPixelSize(R.styleable.ui_LabelLayout_ui_itemStart, -1)
            itemTop = getDimensionPixelSize(R.styleable.ui_LabelLayout_ui_itemTop, -1)
            itemEnd = getDimensionPixelSize(R.styleable.ui_LabelLayout_ui_itemEnd, -1)
            itemBottom = getDimensionPixelSize(R.styleable.ui_LabelLayout_ui_itemBottom, -1)
            // applySpacing must run after all five values are read, because it resolves each
            // margin against itemSpace.
            applySpacing()
            recycle()
        }
    }

    /**
     * Picks the explicit margin, then the shared space, then 0. For example, resolveSpacing(-1, 8)
     * is 8 and resolveSpacing(-1, -1) is 0.
     */
    private fun resolveSpacing(spacing: Int, defaultSpacing: Int): Int {
        return when {
            spacing != -1 -> spacing
            defaultSpacing != -1 -> defaultSpacing
            else -> 0
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthPadding = paddingStart + paddingEnd
        // Unless the width is EXACTLY, this takes the available width, or the screen width when
        // none is given.
        val resolvedWidth = resolveLabelSize(
            if (widthSize == 0) Resources.getSystem().displayMetrics.widthPixels else widthSize,
            widthMeasureSpec
        )
        var heightUsed = 0

        // With a single child, the child is measured against the bound from screenHeight(). Its
        // height plus the vertical margins becomes both the content height and firstLineHeight,
        // and the row wrapping below is skipped.
        if (childCount == 1) {
            getChildAt(0).apply {
                measureItem(this, widthSize, screenHeight())
                heightUsed = measuredHeight + itemTop + itemBottom
                firstLineHeight = heightUsed
            }
        } else {
            // Every child is measured first so measuredWidth and measuredHeight are ready for the
            // wrapping pass. A height size of 0 is replaced by the display height.
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                measureItem(
                    child,
                    widthSize,
                    if (heightSize == 0) Resources.getSystem().displayMetrics.heightPixels else heightSize
                )
            }

            var maxHeight = 0
            var currentHeight = 0
            var currentWidth = 0
            (resolvedWidth - widthPadding).apply 剩余宽度@{
                for (index in 0 until childCount) {
                    val child = getChildAt(index)

                    val childWidth = itemStart + itemEnd + child.measuredWidth
                    val childHeight = itemTop + itemBottom + child.measuredHeight

                    // maxHeight tracks the tallest child in the current row. A child that would
                    // overflow the row is skipped here and handled by the wrap below. While
                    // firstLine is true, each new row maximum is also stored in firstLineHeight.
                    if (maxHeight < childHeight && currentWidth + childWidth <= this@剩余宽度) {
                        if (firstLine) {
                            firstLineHeight = childHeight
                        }
                        maxHeight = childHeight
                    }
                    // Example with an inner width of 300 and three children 120 wide including
                    // margins: the running sums are 120 and 240, then 360 overflows. The first
                    // row's height is added, the third child starts a new row with currentWidth
                    // 120, and because it is last its height is added too.
                    currentWidth += childWidth
                    if (currentWidth > this@剩余宽度) {
                        currentHeight += maxHeight
                        maxHeight = childHeight
                        currentWidth = childWidth
                        // This is cleared on the first wrap and never set back here. Later measure
                        // passes therefore leave firstLineHeight unchanged until
                        // setFirstLine(true) is called.
                        firstLine = false

                        // When the last child wraps into a row of its own, its height is added
                        // now, since no later iteration will close that row.
                        if (index == childCount - 1) {
                            currentHeight += childHeight
                        }
                    } else if (index == childCount - 1) {
                        // When the last child fits on the current row, that row's tallest height
                        // completes the total.
                        currentHeight += maxHeight
                    }
                }
                heightUsed = currentHeight
            }
        }
        setMeasuredDimension(
            resolvedWidth, resolveLabelSize(
                paddingTop + paddingBottom + heightUsed,
                heightMeasureSpec
            )
        )
    }

    /**
     * Returns the spec size only in EXACTLY mode. In AT_MOST and UNSPECIFIED modes it returns the
     * computed value as is, even when that value is larger than an AT_MOST bound.
     */
    fun resolveLabelSize(heightUsed: Int, measureSpec: Int): Int {
        val mode = View.MeasureSpec.getMode(measureSpec)
        val size = View.MeasureSpec.getSize(measureSpec)
        return if (mode == View.MeasureSpec.EXACTLY) size else heightUsed
    }

    /**
     * Height of the first row including item margins, written during onMeasure. It is meaningful
     * only after a measure pass.
     */
    var firstLineHeight: Int = 0
        private set

    /**
     * When a child is added with any other params type, the framework converts it through
     * generateLayoutParams(ViewGroup.LayoutParams).
     */
    override fun checkLayoutParams(p: LayoutParams): Boolean {
        return p is MarginLayoutParams
    }

    // Wrap-content children get an AT_MOST bound, all others an exact one.
    private fun parentMeasureSpec(childSize: Int, size: Int): Int {
        return if (childSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST)
        } else {
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        }
    }

    /**
     * measureChild passes these specs through getChildMeasureSpec with padding subtracted. A fixed
     * child size stays exact, MATCH_PARENT gets exactly the remaining size, and WRAP_CONTENT gets
     * at most that size.
     */
    fun measureItem(view: View, width: Int, height: Int) {
        val lp = view.layoutParams

        val childHeightSpec = parentMeasureSpec(lp.height, height)
        measureChild(view, parentMeasureSpec(lp.width, width), childHeightSpec)

    }


    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setItemMargins(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
        itemStart = start
        itemTop = top
        itemEnd = end
        itemBottom = bottom
        applySpacing()
    }

    fun applySpacing() {
        itemStart = resolveSpacing(itemStart, itemSpace)
        itemEnd = resolveSpacing(itemEnd, itemSpace)
        itemTop = resolveSpacing(itemTop, itemSpace)
        itemBottom = resolveSpacing(itemBottom, itemSpace)
    }

    /**
     * The position is captured when the item is bound. populateItems rebuilds every child on each
     * change, so captured positions follow the adapter order. The long-click handler returns false
     * when no long-click listener is set, so the event is not consumed.
     */
    private fun bindItemListeners(itemView: View, position: Int) {
        itemView.click {
            onItemClickListener?.onItemClick(it, position)
        }
        itemView.setOnLongClickListener { view ->
            onItemLongClickListener?.onItemLongClick(view, position) ?: false
        }
    }

    /**
     * Requests a new view for every position with no convertView, so no view is reused between
     * rebuilds. The non-null assertion throws if this runs before setAdapter.
     */
    private fun populateItems() {
        this.removeAllViews()
        adapter!!.apply {
            val count = count
            for (index in 0 until count) {
                val item = getView(index, null, this@LabelLayout)

                bindItemListeners(item, index)

                // Detaches the item if getView already added it to this layout, because adding a
                // child that still has a parent throws.
                this@LabelLayout.removeView(item)

                // Passing true here suppresses a layout request for each child. The single
                // requestLayout after the loop covers all of them.
                this@LabelLayout.addViewInLayout(item, -1, item.layoutParams, true)

            }
        }
        this.requestLayout()
    }

    private var onItemLongClickListener: OnItemLongClickListener? = null

    interface OnItemLongClickListener {
        fun onItemLongClick(view: View, position: Int): Boolean
    }

    fun refresh() {
        this.populateItems()
    }

    /**
     * Rows advance by the tallest child of the row plus the vertical margins; the wrap test uses the
     * measured width without the horizontal padding.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var currentLeft = paddingStart + itemStart
        var currentTop = paddingTop + itemTop
        var maxHeight = 0
        // Width still free on the current row. Each child that fits subtracts its width including
        // margins.
        var totalWidthRemaining = measuredWidth - paddingStart - paddingEnd
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val childWidth = child.measuredWidth
            val fixedChildWidth = itemStart + childWidth + itemEnd
            val childHeight = child.measuredHeight
            if (fixedChildWidth <= totalWidthRemaining) {
                totalWidthRemaining -= fixedChildWidth
                if (childHeight > maxHeight) {
                    maxHeight =childHeight
                }
            } else {
                // A wrapping child opens the new row, so its own width is already subtracted. With
                // an inner width of 300 and children 120 wide, the remaining width goes 180, then
                // 60, then the third child wraps and leaves 180. A first child wider than the row
                // also takes this branch, moving down only by the vertical margins because
                // maxHeight is still 0.
                totalWidthRemaining = measuredWidth - paddingStart - paddingEnd - fixedChildWidth
                currentTop += maxHeight + itemBottom + itemTop
                maxHeight = childHeight
                currentLeft = paddingStart + itemStart
            }

            // Children are placed top-aligned within their row at their measured size. Margins
            // appear only as the gaps between them.
            child.layout(currentLeft, currentTop, currentLeft + childWidth, currentTop + childHeight)
            currentLeft += fixedChildWidth
        }

    }

    inner class MyDataSetObserver : DataSetObserver() {
        override fun onChanged() {
            populateItems()
        }
    }

    /**
     * The children are built once here before the observer is registered. Later data changes
     * arrive through MyDataSetObserver.
     */
    fun setAdapter(adapter: Adapter) {
        this.adapter = adapter
        refresh()
        dataSetObserver = MyDataSetObserver()
        adapter.registerDataSetObserver(dataSetObserver)

    }

    /**
     * A null listener is ignored, so a listener that has been set cannot be cleared through this
     * method.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        if (listener != null) {
            this.onItemClickListener = listener
        }
    }

    fun setOnItemLongClickListener(longListener: OnItemLongClickListener?) {
        if (longListener != null) {
            this.onItemLongClickListener = longListener
        }
    }

    private var firstLine = true

    /**
     * Set this back to true before a measure pass so that firstLineHeight is recomputed for a
     * layout with several children.
     */
    fun setFirstLine(firstLine: Boolean) {
        this.firstLine = firstLine
    }

    /**
     * space is in dp and is converted by intDpToPixels. applySpacing only fills margins still at
     * -1, and init has already resolved all of them, so existing margins keep their values unless
     * setItemMargins passes -1.
     */
    fun setItemSpace(space: Int) {
        itemSpace = space.intDpToPixels()
        applySpacing()
    }

    override fun setLayoutParams(params: LayoutParams) {
        super.setLayoutParams(params)
    }


    /**
     * The null check prevents a second registration while the observer from setAdapter is still
     * active. After a detach has nulled it, a new observer is registered here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (dataSetObserver == null && adapter != null) {
            dataSetObserver = MyDataSetObserver()
            adapter?.registerDataSetObserver(dataSetObserver)
        }
    }

    /**
     * While the view is off the window, adapter changes no longer rebuild its children.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (dataSetObserver != null) {
            adapter?.unregisterDataSetObserver(dataSetObserver)
            dataSetObserver = null
        }
    }

}
