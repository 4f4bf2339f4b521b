/*
 * Abstract binding for a module page whose only view, the GridView root, is stored as pageGrid
 * after the usual arguments go to ViewDataBinding.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.GridView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one module page; the root is the icon grid itself.
 */
public abstract class AppCellModulePageBinding extends ViewDataBinding {
  @NonNull
  public final GridView pageGrid;

  public AppCellModulePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView pageGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageGrid = pageGrid;
  }
}
