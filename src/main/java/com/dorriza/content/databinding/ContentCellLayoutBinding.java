/*
 * Exposes the single FrameLayout of a cell layout; the constructor forwards the component, root
 * and observed field count to ViewDataBinding and stores the view.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContentCellLayoutBinding extends ViewDataBinding {

  public final FrameLayout frameLayout;

  public ContentCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
