/*
 * Abstract base binding that receives the views its subclass locates and exposes the cancel and
 * confirm TextViews, the selectList RecyclerView and the titleView as public final fields.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UiDialogSelectListBinding extends ViewDataBinding {
  public final TextView cancel;

  public final TextView confirm;

  public final RecyclerView selectList;

  public final TextView titleView;

  public UiDialogSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, View line, RecyclerView selectList,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.selectList = selectList;
    this.titleView = titleView;
  }
}
