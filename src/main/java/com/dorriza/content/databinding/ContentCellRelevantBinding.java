/*
 * Exposes a cell's RecyclerView. The constructor also receives the header TextView but keeps no
 * field for it, so recyclerView is the only view reachable through this type.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentCellRelevantBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public ContentCellRelevantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView cellHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
