/*
 * Abstract base binding whose subclass finds the layout's views and passes them to the
 * constructor, which keeps the FrameLayout container as a public final field.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class UiDialogInfiniteLoadingBinding extends ViewDataBinding {
  public final FrameLayout container;

  public UiDialogInfiniteLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, ImageView progressIcon, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
