/*
 * Abstract holder for a single tab label: the title text view and the TabBaseModel whose name and
 * selection state the subclass applies to it.
 */
package com.dorriza.twork.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.model.TabBaseModel;

public abstract class TwViewTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  public TabBaseModel mTab;

  public TwViewTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
