/*
 * Abstract binding for a layout whose root is a single RecyclerView, exposed as the final list
 * field that the subclass sets once.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppSysListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  public AppSysListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
