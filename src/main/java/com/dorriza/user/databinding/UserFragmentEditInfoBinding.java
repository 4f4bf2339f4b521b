/*
 * Abstract binding for an info-editing layout that exposes two views to callers: the confirm view
 * as confirmButton and the list of items as infoItems, both fixed at construction.
 */
package com.dorriza.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UserFragmentEditInfoBinding extends ViewDataBinding {
  public final TextView confirmButton;

  public final RecyclerView infoItems;

  public UserFragmentEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton, RecyclerView infoItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.infoItems = infoItems;
  }
}
