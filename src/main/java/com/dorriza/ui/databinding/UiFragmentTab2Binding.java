/*
 * Abstract base binding whose constructor receives a ViewPager2 and a TabLayout from its subclass
 * and calls the ViewDataBinding constructor with the component, root and field count.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class UiFragmentTab2Binding extends ViewDataBinding {
  public UiFragmentTab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
