/*
 * Declares the views and three nullable variables of the app bar page binding, which a concrete
 * subclass fills from its layout. The constructor takes every located view once and keeps it in a
 * final field, so the fields never change for the life of the binding. The three setters are
 * abstract so that the subclass can store each value and schedule a rebind.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the app bar page with a ViewPager2 body: an overlay action bar, the app bar content
 * slot, a bottom blank inside the app bar and a swipe-refresh container.
 */
public abstract class UiBaseFragmentAppBarBinding extends ViewDataBinding {
    /**
     * Read as 0 when the subclass binds it while null.
     */
    @Nullable
    public Integer mActionBarHeight;
    /**
     * Read as 0 when the subclass binds it while null.
     */
    @Nullable
    public Integer mBottomBlank;
    /**
     * Read as false when the subclass binds it while null.
     */
    @Nullable
    public Boolean mShowBlank;
    @NonNull
    public final android.widget.FrameLayout actionBar;
    @NonNull
    public final android.view.View actionBarBg;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.FrameLayout appBarContent;
    @NonNull
    public final android.view.View blankView;
    @NonNull
    public final android.view.View contentView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * _localFieldCount is the number of observable fields the binding listens to; the subclass
     * passes 0.
     */
    public UiBaseFragmentAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout actionBar, View actionBarBg, AppBarLayout appBar, FrameLayout appBarContent,
        View blankView, View contentView, CoordinatorLayout coordinator, ViewPager2 pager,
        SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.actionBarBg = actionBarBg;
        this.appBar = appBar;
        this.appBarContent = appBarContent;
        this.blankView = blankView;
        this.contentView = contentView;
        this.pager = pager;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implemented to store the value and mark only its own dirty bit, so a later bind redoes just
     * the views that depend on it.
     */
    public abstract void setActionBarHeight(@Nullable Integer actionBarHeight);

    public abstract void setBottomBlank(@Nullable Integer bottomBlank);

    public abstract void setShowBlank(@Nullable Boolean showBlank);
}
