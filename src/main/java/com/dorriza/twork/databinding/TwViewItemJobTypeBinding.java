/*
 * Base type for a job type item binding, holding the TwJobType that TwViewItemJobTypeBindingImpl
 * shows in its name text.
 */
package com.dorriza.twork.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.twork.model.TwJobType;

public abstract class TwViewItemJobTypeBinding extends ViewDataBinding {
  public TwJobType mJobType;

  public TwViewItemJobTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
