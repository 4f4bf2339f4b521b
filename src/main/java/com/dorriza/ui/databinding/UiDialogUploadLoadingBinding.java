/*
 * Abstract base binding that takes the progress bar, icon, ConstraintLayout container and
 * upload-number TextView from its subclass and keeps the container as a public final field.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UiDialogUploadLoadingBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public UiDialogUploadLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, ImageView progressIcon, ConstraintLayout container,
      TextView uploadNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
