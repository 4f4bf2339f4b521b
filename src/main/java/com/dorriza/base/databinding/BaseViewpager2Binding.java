/*
 * Binding base for a layout with a ViewPager2 and a TabLayout; its constructor takes both views
 * alongside the standard arguments.
 */
package com.dorriza.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseViewpager2Binding extends ViewDataBinding {
    public BaseViewpager2Binding(Object obj, View view, int i, ViewPager2 viewPager2, TabLayout tabLayout) {
        super(obj, view, i);
    }
}
