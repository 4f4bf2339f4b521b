/*
 * A two-child ViewGroup in which the child marked with view type 0 is the main view and the other
 * child is a hidden view that a leftward horizontal swipe on the main view reveals.
 * onInterceptTouchEvent records the down point and takes over the gesture once the finger has
 * travelled more than 10 px sideways. onTouchEvent then moves the main view by each step through
 * clampLeft and layoutMainView, and layoutHiddenView shifts the hidden view by the same amount. On
 * release, settleMainView uses ViewDragHelper to slide the main view fully open or back to 0, and
 * computeScroll drives each frame. hideState, hiddenViewType and hiddenWidth are shared by these
 * paths and persist through SavedState.
 */
package com.dorriza.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.dorriza.base.utils.DensityUtilKt;
import com.dorriza.ui.R;

public class HideViewLayout extends ViewGroup {
    public View mainView;
    public View hiddenView;
    public float moveDistance = 0;//手指移动总距离
    public float stepX = 0;//手指移动步长
    /**
     * X of the previous touch event; stepX is measured from it.
     */
    public float lastX = 0;
    /**
     * Down point of the current gesture, set in onInterceptTouchEvent.
     */
    public float downX = 0;
    public float downY = 0;

    /**
     * Stays 0 until onFinishInflate copies the hidden child's viewType; onLayout places -1 and 1
     * differently.
     */
    public int hiddenViewType = 0;
    //hiddenState被隐藏状态 0 打开 1关闭
    public int hideState;
    /**
     * Taken from the hidden view's measured width on the first measure that finds it 0, then kept;
     * settleMainView uses it as the open position and threshold.
     */
    public int hiddenWidth;//隐藏view宽度
    /**
     * Holds the LayoutParams from the latest generate call; every call overwrites it.
     */
    public LayoutParams layoutParams;
    /**
     * 控制子View的移动与定位工具类
     */
    public ViewDragHelper dragHelper;
    /**
     * Routes capture, clamping, movement and release to the same helpers the manual touch path
     * uses; only mainView can be captured.
     */
    public ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == mainView;
        }


        /**
         * 横向拖动
         * @param child
         * @param left
         * @param dx
         * @return
         */
        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return clampLeft(child, left, dx);
        }


        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);

            layoutHiddenView(changedView, dx);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);

            settleMainView(releasedChild);
        }
    };

    public HideViewLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public HideViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper is bound to this layout and the callback; its slide animations advance only
        // through computeScroll.
        dragHelper = ViewDragHelper.create(this, dragCallback);

    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        layoutParams = new LayoutParams(getContext(), attrs);
        return layoutParams;
    }

    @Override
    public boolean checkLayoutParams(@NonNull ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while a slide is still running, so another frame is
        // requested until it stops.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void layoutMainView(int left) {
        // dx must be read before layout() moves the view; from left -20 to -30 it is -10, and the
        // hidden view follows by the same 10 px.
        int dx = left - mainView.getLeft();
        mainView.layout(left, mainView.getTop(), left + mainView.getMeasuredWidth(), mainView.getBottom());
        //同步移动隐藏view
        layoutHiddenView(mainView, dx);
    }


    /**
     * @param length 布局宽度或高度
     * @param spec
     * @return 测量规则
     */
    public final int makeChildMeasureSpec(int length, int spec) {
        // WRAP_CONTENT (-2) gives AT_MOST bounded by spec; any other length, MATCH_PARENT or a
        // fixed size alike, gives EXACTLY with spec as the size.
        if (length == LayoutParams.WRAP_CONTENT) {
            return MeasureSpec.makeMeasureSpec(spec, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(spec, MeasureSpec.EXACTLY);
    }



    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return layoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        layoutParams = new LayoutParams(p);
        return layoutParams;
    }

    public final int resolveMeasuredSize(int desired, int measureSpec) {
        // Example: desired 200 with AT_MOST 500 gives 200, EXACTLY 500 gives 500, and UNSPECIFIED
        // gives 200.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.AT_MOST:
                return Math.min(desired, specSize);
            default:
                return desired;
        }
    }

    //根据上次触点设置view不偏移的效果
    public final int clampLeft(@NonNull View changedView, float left, float dx) {
        // Only the right side is bounded: left 15 becomes 0 and -50 stays -50; the cast truncates
        // toward zero and dx is not used.
        int result = (int) left;
        if (left > 0) {
            result = 0;
        }
        return result;
    }

    /**
     * @param changedView 主View
     * @param dX          x轴偏移量
     */
    public final void layoutHiddenView(View changedView, int dX) {
        // Only type -1 is handled. Example with hiddenWidth 120: while the main view's left is
        // above -120, both edges shift by dX; past that, only the left edge moves, so the hidden
        // view widens.
        if (hiddenViewType == -1) {
            //左侧拉出菜单
            if (changedView.getLeft() > hiddenWidth * -1) {
                //拉出菜单未完成
                hiddenView.layout(hiddenView.getLeft() + dX, hiddenView.getTop(), hiddenView.getRight() + dX, hiddenView.getBottom());
            } else {
                //拉出菜单完成
                hiddenView.layout(hiddenView.getLeft() + dX, hiddenView.getTop(), hiddenView.getRight(), hiddenView.getBottom());
            }
        }
    }

    public final void settleMainView(View releasedChild) {
        // Halfway threshold with integer division: for hiddenWidth 120 it is -60, so a release at
        // -61 opens to -120 with state 1, while one at -60 closes to 0.
        if (releasedChild.getLeft() < hiddenWidth * -1 / 2) {
            dragHelper.smoothSlideViewTo(releasedChild, hiddenWidth * -1, 0);
            hideState = 1;
        } else {
            dragHelper.smoothSlideViewTo(releasedChild, 0, 0);
            hideState = 0;
        }
        // The listener is called on every release, even when the state stays the same.
        if (showHiddenListener != null) {
            showHiddenListener.onStateChanged(hideState);
        }
        // Starts the computeScroll loop that carries the slide.
        ViewCompat.postInvalidateOnAnimation(HideViewLayout.this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // At most two children are accepted: one main view and one hidden view.
        if (getChildCount() > 2) {
            throw new RuntimeException("子View数量不能超过2");
        }
        // Any child with a nonzero type becomes the hidden view. The types are summed, so a sum of
        // 0, either with no hidden child or with -1 and 1 together, is rejected.
        int typeLength = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            if (layoutParams.viewType == 0) {
                mainView = child;
            } else {
                hiddenView = child;
                hiddenViewType = layoutParams.viewType;
            }
            typeLength += layoutParams.viewType;
        }
        if (typeLength == 0) {
            throw new RuntimeException("必须使用app:layout_view_type属性指定一个view为隐藏view，并且只能指定一个,follow:隐藏view在显示view的后面；back：隐藏view在显示view下方");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The action is not masked, so pointer-down and pointer-up events fall through and return
        // false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                stepX = event.getX() - lastX;
                moveDistance = event.getX() - downX;
                lastX = event.getX();
                // A leftward drag, or any drag while open, asks the parent not to intercept, so
                // the swipe stays with this layout.
                if (moveDistance < 0 || hideState == 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Horizontal travel of more than 10 px either way from the down point claims the
                // gesture; vertical movement alone never does.
                if (Math.abs(moveDistance) > 10) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge of this layout in its own coordinates; every child is positioned relative
        // to it.
        int currentLeft = getMeasuredWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            if (layoutParams.viewType == 0) {
                child.layout(layoutParams.getMarginStart(), layoutParams.topMargin, currentLeft - layoutParams.getMarginEnd(), child.getMeasuredHeight() - layoutParams.bottomMargin);
            } else if (layoutParams.viewType == -1) {
                // Type -1 starts just past the right edge, outside the visible area, until the
                // main view slides left.
                child.layout(layoutParams.getMarginStart() + currentLeft, layoutParams.topMargin, currentLeft + child.getMeasuredWidth() + layoutParams.getMarginEnd(), child.getMeasuredHeight() - layoutParams.bottomMargin);
            } else if (layoutParams.viewType == 1) {
                // Type 1 is right-aligned inside the layout, in the area the main view also
                // covers.
                child.layout(currentLeft - child.getMeasuredWidth(), layoutParams.topMargin, currentLeft, child.getMeasuredHeight() - layoutParams.bottomMargin);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a provisional size, which the final setMeasuredDimension replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mainViewWidth = 0;
        int mainViewHeight = 0;
        LayoutParams mainViewLayoutParams = (LayoutParams) mainView.getLayoutParams();
        //只处理高度自适应情况
        measureChild(mainView, makeChildMeasureSpec(-1, measureWidth), MeasureSpec.makeMeasureSpec(DensityUtilKt.screenHeight(), MeasureSpec.AT_MOST));
        if (mainViewLayoutParams.viewType == 0) {
            mainViewWidth = mainView.getMeasuredWidth() ;
            mainViewHeight = mainView.getMeasuredHeight() ;
        }

        LayoutParams hiddenViewLayoutParams = (LayoutParams) hiddenView.getLayoutParams();
        int hiddenViewLengthH = hiddenViewLayoutParams.height;
        int hiddenViewLengthW = hiddenViewLayoutParams.width;
        //view的高度为-1时候，与主view进行等高处理
        maxHeight = hiddenViewLengthH == -1 ? mainViewHeight : maxHeight;
        measureChild(hiddenView, makeChildMeasureSpec(hiddenViewLengthW, measureWidth), makeChildMeasureSpec(hiddenViewLengthH, maxHeight));
        hiddenWidth = hiddenWidth == 0 ? hiddenView.getMeasuredWidth() : hiddenWidth;
        // The layout takes the main view's measured size, resolved against its own specs.
        mainViewHeight = resolveMeasuredSize(mainViewHeight, heightMeasureSpec);
        mainViewWidth = resolveMeasuredSize(mainViewWidth, widthMeasureSpec);
        setMeasuredDimension(mainViewWidth, mainViewHeight);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state that onSaveInstanceState produced.
        SavedState savedState = (SavedState) state;
        hideState = savedState.hideState;
        hiddenViewType = savedState.hiddenViewType;
        hiddenWidth = savedState.hiddenWidth;
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.hideState = hideState;
        savedState.hiddenViewType = hiddenViewType;
        savedState.hiddenWidth = hiddenWidth;
        return savedState;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                stepX = event.getX() - lastX;
                // Any vertical offset from the down point also keeps the parent from intercepting.
                if (event.getY() - downY != 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = event.getX();
                // Example: with left -40, a step of -15 moves it to -55, while a step of +60 would
                // reach 20 and is clamped to 0.
                layoutMainView(clampLeft(mainView, mainView.getLeft() + stepX, stepX));
                break;
            }
            case MotionEvent.ACTION_UP: {
                settleMainView(mainView);
                break;
            }
        }
        // Returning true for every action, DOWN included, keeps the rest of the gesture coming
        // here.
        return true;
    }


    public interface ShowHiddenListener {
        /**
         * state is hideState: 1 after sliding open, 0 after sliding closed.
         */
        void onStateChanged(int state);
    }

    public ShowHiddenListener showHiddenListener;

    public void setShowHiddenListener(ShowHiddenListener listener) {
        // A null argument is ignored, so it leaves the current listener in place.
        if (listener != null) {
            this.showHiddenListener = listener;
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * 0 marks the main view and nonzero values mark the hidden view; a child without the
         * attribute is a main view.
         */
        public int viewType = 0;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ui_HideViewLayout_layout);
            //读取子View的layout_view_type属性
            viewType = typedArray.getInteger(R.styleable.ui_HideViewLayout_layout_ui_layout_view_type, 0);
            typedArray.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public static class SavedState extends AbsSavedState {
        public int hideState;
        public int hiddenViewType;
        public int hiddenWidth;


        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields are read in the same order that writeToParcel writes them.
         */
        private SavedState(Parcel source) {
            super(source);
            hideState = source.readInt();
            hiddenViewType = source.readInt();
            hiddenWidth = source.readInt();
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parent state goes first, followed by the three ints in the order the Parcel
            // constructor reads them.
            super.writeToParcel(dest, flags);
            dest.writeInt(hideState);
            dest.writeInt(hiddenViewType);
            dest.writeInt(hiddenWidth);
        }
    }
}
