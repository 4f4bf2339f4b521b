/*
 * Abstract binding for the module cell: it hands the binding component, root and observed-field
 * count to ViewDataBinding and stores the indicator and pager, which the implementation takes from
 * bindings slots 1 and 2.
 */
package com.dorriza.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.dorriza.app.ui.widget.PagerIndicatorView;

/**
 * Binding for the module cell: the pager of icon grids and its page indicator.
 */
public abstract class AppCellModuleBinding extends ViewDataBinding {
  @NonNull
  public final PagerIndicatorView indicator;

  @NonNull
  public final ViewPager modulePager;

  public AppCellModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerIndicatorView indicator,
      ViewPager modulePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.modulePager = modulePager;
  }
}
