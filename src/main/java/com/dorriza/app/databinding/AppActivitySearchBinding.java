/*
 * Gives the search screen direct fields for its two holder layouts, filled once when the binding
 * is built.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the search screen: the top bar holder and the page holder below it.
 */
public abstract class AppActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Both holders are plain FrameLayouts tied to no binding expression.
   */
  public AppActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout searchLayout,
      FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.topLayout = topLayout;
  }
}
