/*
 * Binding for a layout that holds a ViewPager and a TabLayout; both are exposed as final fields,
 * set once by the constructor from views located by the Impl subclass.
 */
package com.dorriza.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityBaseViewpagerBinding extends ViewDataBinding {
    public final ViewPager pager;
    public final TabLayout tabs;

    public ActivityBaseViewpagerBinding(Object obj, View view, int i, ViewPager pager, TabLayout tabLayout) {
        super(obj, view, i);
        this.pager = pager;
        this.tabs = tabLayout;
    }
}
