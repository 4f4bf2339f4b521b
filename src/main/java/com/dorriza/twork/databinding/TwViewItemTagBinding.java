/*
 * Abstract holder for a tag list item; it keeps only the TwTag that the subclass displays.
 */
package com.dorriza.twork.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.twork.model.TwTag;

public abstract class TwViewItemTagBinding extends ViewDataBinding {
  public TwTag mTag;

  public TwViewItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
