/*
 * Base binding for a tab label that exposes the title TextView and holds the TabMode whose name
 * and selection state AppViewTabBindingImpl renders.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.model.TabMode;

public abstract class AppViewTabBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  public TabMode tabMode;

  public AppViewTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
