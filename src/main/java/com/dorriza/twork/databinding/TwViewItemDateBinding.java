/*
 * Base type for a date cell binding, holding the TwDate that TwViewItemDateBindingImpl draws.
 */
package com.dorriza.twork.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.twork.model.TwDate;

public abstract class TwViewItemDateBinding extends ViewDataBinding {
  public TwDate mDate;

  public TwViewItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
