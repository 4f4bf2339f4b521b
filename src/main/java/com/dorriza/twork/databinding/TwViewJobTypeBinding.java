/*
 * Abstract holder for the job-type view. It exposes the grid and carries no data variable, so this
 * binding never sets the grid's contents.
 */
package com.dorriza.twork.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.widget.OpenGridView;

public abstract class TwViewJobTypeBinding extends ViewDataBinding {
  @NonNull
  public final OpenGridView gridView;

  public TwViewJobTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpenGridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }
}
