/*
 * Abstract base binding whose constructor takes a ViewPager and a TabLayout from its subclass and
 * passes the component, root and field count to ViewDataBinding.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class UiFragmentTabBinding extends ViewDataBinding {
  public UiFragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, TabLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
