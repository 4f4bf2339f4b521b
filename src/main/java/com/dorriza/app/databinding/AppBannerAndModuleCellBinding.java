/*
 * Exposes the cell's two holder layouts as fields, filled once when the binding is built.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the banner and module cell: one holder for each child cell.
 */
public abstract class AppBannerAndModuleCellBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final FrameLayout moduleLayout;

  /**
   * The views arrive already found, from slots 1 and 2 of the subclass's bindings array.
   */
  public AppBannerAndModuleCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerLayout,
      FrameLayout moduleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.moduleLayout = moduleLayout;
  }
}
