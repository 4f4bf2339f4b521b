/*
 * Draws one mark per pager page and follows the selected page as a ViewPager page-change listener;
 * scroll callbacks are ignored. count and current are the only paging state. setAdapter and
 * setCount replace count and reset current to 0, and onPageSelected updates current. onMeasure and
 * onDraw share markWidth, so both size a row of count marks separated by interval. Every setter
 * redraws.
 */
package com.dorriza.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Page marks under the banner and module pagers: one mark per page, the current one in the select
 * colour. Shape 3 draws circles of itemHeight, shape 4 bars of itemWidth x itemHeight (rounded ends
 * when extremityRound is set); gravity places the row left, centre or right. The page count comes
 * from the adapter, or from setCount when the pager repeats its pages.
 */
public class PagerIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    @Nullable
    private PagerAdapter adapter;
    private int count = 0;
    private int current = 0;
    private int selectColor = 0xFF3F51B5;
    /**
     * Half-transparent white by default, against the opaque select colour.
     */
    private int defaultColor = 0x80FFFFFF;
    private int gravity = Gravity.CENTER;
    private int shape = 3;
    private boolean extremityRound = true;
    private int itemWidth;
    private int itemHeight;
    private int interval;

    public PagerIndicatorView(Context context) {
        this(context, null);
    }

    public PagerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Defaults are 10 dp wide, 5 dp high and 5 dp apart; at density 2 that is 20, 10 and 10
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        itemWidth = Math.round(10 * density);
        itemHeight = Math.round(5 * density);
        interval = Math.round(5 * density);
    }

    @Nullable
    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(@Nullable PagerAdapter adapter) {
        this.adapter = adapter;
        // Reads the page count once; a later change in the adapter needs another setAdapter or
        // setCount call.
        setCount(adapter == null ? 0 : adapter.getCount());
    }

    public void setCount(int count) {
        this.count = count;
        // The old selection may not exist in the new page count, so it restarts at the first page.
        current = 0;
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getCurrent() {
        return current;
    }

    public int getSelectColor() { return selectColor; }

    public void setSelectColor(int selectColor) { this.selectColor = selectColor; invalidate(); }

    public int getDefaultColor() { return defaultColor; }

    public void setDefaultColor(int defaultColor) { this.defaultColor = defaultColor; invalidate(); }

    public int getGravity() { return gravity; }

    public void setGravity(int gravity) { this.gravity = gravity; invalidate(); }

    public int getShape() { return shape; }

    public void setShape(int shape) { this.shape = shape; invalidate(); }

    public boolean isExtremityRound() { return extremityRound; }

    public boolean getExtremityRound() { return extremityRound; }

    public void setExtremityRound(boolean extremityRound) { this.extremityRound = extremityRound; invalidate(); }

    public int getItemWidth() { return itemWidth; }

    public void setItemWidth(int itemWidth) { this.itemWidth = itemWidth; requestLayout(); invalidate(); }

    public int getItemHeight() { return itemHeight; }

    public void setItemHeight(int itemHeight) { this.itemHeight = itemHeight; requestLayout(); invalidate(); }

    public int getInterval() { return interval; }

    public void setInterval(int interval) { this.interval = interval; invalidate(); }

    private int markWidth() {
        // Circles are itemHeight wide so they stay round; bars use itemWidth.
        return shape == 3 ? itemHeight : itemWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with 4 circles: 4 x 10 + 3 x 10 = 70 px plus padding; as bars, 4 x 20 + 30
        // = 110.
        int width = count * markWidth() + Math.max(0, count - 1) * interval + getPaddingLeft() + getPaddingRight();
        int height = itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With zero or one page nothing is drawn, though onMeasure still reserves room for a
        // single mark.
        if (count <= 1) return;
        int mark = markWidth();
        int total = count * mark + (count - 1) * interval;
        // The mask drops the relative bit, so START and END arrive as LEFT and RIGHT.
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float left;
        if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
            left = getPaddingLeft();
        } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            left = getWidth() - getPaddingRight() - total;
        } else {
            // Centres the row in the full width: a width of 200 with a 70 px row starts at 65.
            left = (getWidth() - total) / 2f;
        }
        float top = (getHeight() - itemHeight) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectColor : defaultColor);
            rect.set(left, top, left + mark, top + itemHeight);
            if (shape == 3) {
                canvas.drawOval(rect, paint);
            } else {
                // A radius of half the height gives semicircular ends; 0 gives square corners.
                float r = extremityRound ? itemHeight / 2f : 0f;
                canvas.drawRoundRect(rect, r, r, paint);
            }
            left += mark + interval;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Folds a repeating pager's position into the marks: with 3 pages, position 7 lights mark
        // 1. With count 0 the raw position is kept, since a modulo by zero would throw.
        current = count > 0 ? position % count : position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
