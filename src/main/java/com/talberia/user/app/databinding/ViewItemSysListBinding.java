/*
 * Abstract binding for a list item whose only variable is the string held in mText.
 */
package com.talberia.user.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewItemSysListBinding extends ViewDataBinding {

  public String mText;

  public ViewItemSysListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
