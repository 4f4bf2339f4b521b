/*
 * Holds the view handles and three nullable layout variables (start offset, end offset,
 * visibility) for a screen built from an app bar, a view pager and a swipe-to-refresh container.
 * The constructor only stores the views it is given. The setters are abstract, so a subclass
 * decides how a changed variable reaches the views.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

public abstract class UiBaseFragmentAppBarViewpagerBinding extends ViewDataBinding {
    /**
     * Last start offset passed to setStartOffset. It stays null until a setter runs, and readers
     * must allow for null.
     */
    @Nullable
    public Integer mStartOffset;
    @Nullable
    public Integer mEndOffset;
    /**
     * Visibility flag paired with the offsets. Null is allowed and is not the same as false until
     * something unboxes it.
     */
    @Nullable
    public Boolean mVisible;
    @NonNull
    public final android.widget.FrameLayout actionBar;
    @NonNull
    public final android.view.View actionBarBg;
    @NonNull
    public final android.widget.FrameLayout appBarContent;
    @NonNull
    public final android.view.View contentView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Views arrive already found and cast by the subclass, in exactly this parameter order.
     * Swapping two arguments of the same type, such as the FrameLayouts, would still compile but
     * would bind the wrong views.
     */
    public UiBaseFragmentAppBarViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout actionBar, View actionBarBg, AppBarLayout appBar, FrameLayout appBarContent, View contentView,
        FrameLayout containerFrame, CoordinatorLayout coordinator, ViewPager pager,
        SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.actionBarBg = actionBarBg;
        this.appBarContent = appBarContent;
        this.contentView = contentView;
        this.appBar = appBar;
        this.containerFrame = containerFrame;
        this.pager = pager;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Each setter below is expected to store its value and schedule a rebind so the views pick up
     * the change.
     */
    public abstract void setStartOffset(@Nullable Integer startOffset);

    public abstract void setEndOffset(@Nullable Integer endOffset);

    public abstract void setVisible(@Nullable Boolean visible);
}
