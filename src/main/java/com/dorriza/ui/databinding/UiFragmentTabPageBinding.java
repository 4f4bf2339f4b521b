/*
 * Declares the typed views and the two bindable variables of the tab page layout. The implementing
 * subclass fills the views from its bindings array and rebinds them. The variables are changed
 * through the abstract setters, so the subclass can mark them dirty and request a rebind.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

public abstract class UiFragmentTabPageBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;

    public final View actionBarBackground;

    public final AppBarLayout appBar;

    public final FrameLayout tabsContainer;

    public final ImageView more;

    public final ViewPager2 pager;

    public final com.google.android.material.tabs.TabLayout tabs;

    /**
     * Boxed, so it can be null; the subclass unboxes a null to 0 before using it.
     */
    public Integer mTabIndex;

    /**
     * A null here reaches the subclass's height adapters as false after unboxing.
     */
    public Boolean mShowActionBar;

    /**
     * The subclass passes each view cast from a fixed slot of its bindings array, in this
     * parameter order.
     */
    public UiFragmentTabPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame
        , View actionBarBackground
        , AppBarLayout appBar
        , FrameLayout tabsContainer
        , ImageView more
        , ViewPager2 pager
        , com.google.android.material.tabs.TabLayout tabs
        , LinearLayout tabsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.actionBarBackground = actionBarBackground;
        this.appBar = appBar;
        this.tabsContainer = tabsContainer;
        this.more = more;
        this.pager = pager;
        this.tabs = tabs;
    }
    public abstract void setTabIndex(Integer tabIndex);

    public abstract void setShowActionBar(Boolean showActionBar);

}
