/*
 * Fills a LinearLayout with one child per item of an android.widget.Adapter, asking the adapter
 * for each view in order and offering it a pooled view of the same type to reuse. setAdapter
 * registers a DataSetObserver, so each onChanged notification rebuilds every child through
 * populateViews. The pool lives in recyclerHandlers; a Timer thread shrinks it every ten minutes
 * by posting trimHandlers to the UI thread, and detaching cancels the timer and empties the pool.
 * Click, long-click and margin callbacks are applied to each child as it is built, and
 * setViewPager turns page selection into a click on the matching child.
 */
package com.dorriza.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorriza.base.power.buriedPoint.BuriedPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 根据Adapter动态填充子视图的LinearLayout
 */
public class DynamicLinearLayout extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    /**
     * item的间隔
     */
    public interface ItemDecoration {
        /**
         * Rect outRect 外错位置区域 position 当前位置
         */
        void getItemOffsets(Rect outRect, int position);
    }


    /**
     * 从内部封装View
     */
    public static class RecyclerHandler {
        /**
         * viewType is recorded when the view is built; populateViews offers this view again only
         * to a position of the same type.
         */
        public View view;
        public int viewType;
    }

    /**
     * 缓存的视图，可以循环使用，gc较少
     */
    public List<RecyclerHandler> recyclerHandlers = new ArrayList<>();
    public Adapter adapter;
    /**
     * Null while no observer is registered; onAttachedToWindow relies on that to register again
     * after a detach unregistered it.
     */
    public DynamicDataSetObserver dataSetObserver;
    /**
     * 数据变更后，跳过下一次detach时的注销
     */
    public boolean skipDetach;
    /**
     * 点击事件监听
     */
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    public ItemDecoration itemDecoration;

    public Timer refreshTimer;

    public class DynamicDataSetObserver extends DataSetObserver {
        private DynamicDataSetObserver() {
        }

        @Override
        public void onChanged() {
            populateViews();
            skipDetach = true;
        }
    }

    public DynamicLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /*
         * 该timer处理解决adapter的缓存清理
         */
        startRefreshTimer();
    }

    /**
     * 启动缓存更新，清空冗余
     * 在onDetachedFromWindow时手动取消
     */
    public final void startRefreshTimer() {
        refreshTimer = new Timer();
        // Both the first delay and the period are 10 * 60 * 1000 = 600000 ms.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //由于是在timer的线程内容，需要刷新在主线程中调用
                post(new Runnable() {
                    @Override
                    public void run() {
                        trimHandlers();
                    }
                });
            }
        }, 10 * 60 * 1000, 10 * 60 * 1000);
    }

    /**
     * 模拟item的点击
     */
    public void performItemClick(int postion) {
        // position must index an existing child, since getChildAt gives null otherwise; the click
        // runs the listener set in bindItemListeners, tracking included.
        View view = getChildAt(postion);
        view.performClick();
    }

    /**
     * 清理 多余缓存
     */
    public final void trimHandlers() {
        if (adapter != null) {
            // Removes from the front, where entries not reused by the latest rebuild sit ahead of
            // the current children's handlers; e.g. 5 handlers and 3 items drops the first 2. With
            // no adapter the pool is kept.
            for (int a = recyclerHandlers.size() - adapter.getCount(); a > 0; a--) {
                recyclerHandlers.remove(0);
            }
        }
    }

    /**
     * 控制点击事件
     */
    public void bindItemListeners(final View view, final int position) {
        if (onItemClickListener != null) {
            // position is captured when the child is built, so listeners set after setAdapter
            // reach children only at the next populateViews.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuriedPoint.Companion.trackView(v, null);
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
        if (onItemLongClickListener != null) {
            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClickListener.onItemLongClick(v, position);
                }
            });
        }
    }

    /**
     * 初始化viewdata
     */
    public final void populateViews() {
        // Requires a non-null adapter. Removing every child first detaches all pooled views, so
        // any of them can be handed to getView as convertView.
        removeAllViews();

        List<RecyclerHandler> tempRecyclerHandlers = new ArrayList<>();
        for (int a = 0; a < adapter.getCount(); a++) {
            int size = recyclerHandlers.size();
            View recycleView = null;
            RecyclerHandler recycleHandle = null;
            //控制内存重用
            if (size != 0) {
                for (RecyclerHandler recyclerHandler : recyclerHandlers) {
                    // Takes the first pooled entry of the same type, and the entry leaves the pool
                    // so no later position in this pass is offered the same view.
                    if (adapter.getItemViewType(a) == recyclerHandler.viewType) {
                        recycleView = recyclerHandler.view;
                        recycleHandle = recyclerHandler;
                        break;
                    }
                }
            }
            if (recycleHandle != null) {
                recyclerHandlers.remove(recycleHandle);

            }
            View newView = adapter.getView(a, recycleView, this);
            // A fresh handler wraps whatever getView returned, which may differ from the offered
            // view; these collect in a separate list so views built in this pass are not offered
            // again until the next rebuild.
            RecyclerHandler handler = new RecyclerHandler();
            handler.view = newView;
            handler.viewType = adapter.getItemViewType(a);
            bindItemListeners(handler.view, a);
            tempRecyclerHandlers.add(handler);

            if (itemDecoration != null) {
                //设置外边距
                Rect rect = new Rect();
                itemDecoration.getItemOffsets(rect, a);
                // The cast needs the adapter's view to already carry LinearLayout.LayoutParams.
                // The Rect starts at zero, so unset sides clear existing margins; e.g. Rect(0, 8,
                // 0, 8) gives 8 px above and below.
                LayoutParams layoutParams = (LayoutParams) newView.getLayoutParams();
                layoutParams.leftMargin = rect.left;
                layoutParams.rightMargin = rect.right;
                layoutParams.topMargin = rect.top;
                layoutParams.bottomMargin = rect.bottom;
                newView.setLayoutParams(layoutParams);
            }
            //真正添加视图
            removeView(newView);
            // Passing true skips a layout request per child; the single requestLayout after the
            // loop covers them all.
            addViewInLayout(newView, -1, newView.getLayoutParams(), true);
        }
        requestLayout();
        // Afterwards the pool holds the unused old entries followed by this pass's handlers,
        // exceeding getCount() by the unused count until trimHandlers runs.
        recyclerHandlers.addAll(tempRecyclerHandlers);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach that unregistered the observer, re-attaching registers a new one exactly
        // once.
        if (adapter != null && dataSetObserver == null) {
            dataSetObserver = new DynamicDataSetObserver();
            adapter.registerDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //取消自动清理定时器
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // Emptied on every detach, so views built before it are not offered for reuse after
        // re-attaching.
        recyclerHandlers.clear();
        if (!skipDetach) {
            if (adapter != null && dataSetObserver != null) {
                adapter.unregisterDataSetObserver(dataSetObserver);
                dataSetObserver = null;
            }
        } else {
            skipDetach = false;
        }
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // adapter must not be null; children are built at once, so set listeners and the
        // decoration before this call.
        this.dataSetObserver = new DynamicDataSetObserver();
        this.adapter.registerDataSetObserver(this.dataSetObserver);
        populateViews();
    }

    public void setItemDecoration(ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // A null listener is ignored, so a set listener can be replaced but not removed.
        if (listener != null) {
            this.onItemClickListener = listener;
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        if (listener != null) {
            // Same null rule as the click listener.
            this.onItemLongClickListener = listener;
        }
    }

    /**
     * 绑定ViewPager
     */
    public void setViewPager(ViewPager viewPager) {
        // Each selected page clicks the child at the same index, running the item click listener,
        // so the pager must not have more pages than this layout has children.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public int currentPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                performItemClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
