/*
 * Abstract binding for a web page layout. It holds an empty-state FrameLayout, an order
 * FrameLayout, a ProgressBar and a web container FrameLayout, each a final non-null reference set
 * once from the subclass's mapped views.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppLayoutBaseWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final FrameLayout orderLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  public AppLayoutBaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyLayout, FrameLayout orderLayout, ProgressBar progressBar,
      FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.orderLayout = orderLayout;
    this.progressBar = progressBar;
    this.webContainer = webContainer;
  }
}
