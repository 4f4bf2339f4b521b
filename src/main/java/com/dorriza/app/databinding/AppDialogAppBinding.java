/*
 * Abstract binding for the bottom dialog layout that forwards the usual arguments to
 * ViewDataBinding and stores the content and top holders, taken by the implementation from
 * bindings slots 1 and 2.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bottom dialog: the header holder and the content holder.
 */
public abstract class AppDialogAppBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout top;

  public AppDialogAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content,
      FrameLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.top = top;
  }
}
