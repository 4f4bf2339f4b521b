/*
 * Abstract base binding that stores the FrameLayout and RecyclerView its subclass passes in as
 * public final fields; the constructor forwards the rest to ViewDataBinding.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List fragment binding; emptyLayout is the empty-state layout, list the recycler.
 */
public abstract class UiFragmentListBinding extends ViewDataBinding {
  public final FrameLayout emptyLayout;

  public final RecyclerView list;

  public UiFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyLayout, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.list = list;
  }
}
