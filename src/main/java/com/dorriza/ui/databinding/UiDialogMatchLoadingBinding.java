/*
 * Abstract base binding that receives the views its subclass finds in the layout and keeps the
 * ConstraintLayout container as a public final field for callers.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UiDialogMatchLoadingBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public UiDialogMatchLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, ImageView progressIcon, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
