/*
 * Holds the views of an app bar with tabs, a more icon and a view pager, plus two nullable
 * variables: an offset and a visibility flag. The constructor stores the views it receives.
 * Setting the variables is left abstract, and the getters return whatever a setter last stored.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class UiBaseViewpagerBinding extends ViewDataBinding {
    /**
     * Offset last passed to setOffset. It is null until set, and getOffset returns it without
     * unboxing.
     */
    @Nullable
    public Integer mOffset;
    @Nullable
    public Boolean mVisible;
    @NonNull
    public final android.widget.FrameLayout actionBar;
    @NonNull
    public final View actionBarBg;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final android.widget.FrameLayout appBarContent;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    /**
     * Views must arrive in this exact order. moreIcon, pager and tabs are kept as fields, while
     * the tabsLayout argument is accepted with no field of its own.
     */
    public UiBaseViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout actionBar, View actionBarBg, AppBarLayout appBar,
        FrameLayout appBarContent, ImageView moreIcon, ViewPager pager,
        TabLayout tabs, LinearLayout tabsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.actionBarBg = actionBarBg;
        this.appBar = appBar;
        this.appBarContent = appBarContent;
        this.moreIcon = moreIcon;
        this.pager = pager;
        this.tabs = tabs;
    }

    public abstract void setOffset(@Nullable Integer offset);

    public abstract void setVisible(@Nullable Boolean visible);

    /**
     * Returns the stored boxed value as it is, so callers may receive null.
     */
    @Nullable
    public Integer getOffset() {
        return mOffset;
    }

    @Nullable
    public Boolean getVisible() {
        return mVisible;
    }
}
