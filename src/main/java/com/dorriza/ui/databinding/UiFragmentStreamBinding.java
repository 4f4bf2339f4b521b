/*
 * Abstract base binding that stores the FrameLayout and ViewPager2 handed in by its subclass as
 * public final fields; everything else goes to the ViewDataBinding constructor.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stream fragment binding; emptyLayout is the empty-state layout, pager the ViewPager2.
 */
public abstract class UiFragmentStreamBinding extends ViewDataBinding {
  public final FrameLayout emptyLayout;

  public final ViewPager2 pager;

  public UiFragmentStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyLayout, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.pager = pager;
  }
}
