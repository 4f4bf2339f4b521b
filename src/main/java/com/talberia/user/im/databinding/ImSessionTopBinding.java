/*
 * Abstract base for the im_session_top binding; it passes the binding component, the root view and
 * the count of observed fields to ViewDataBinding.
 */
package com.talberia.user.im.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImSessionTopBinding extends ViewDataBinding {

  public ImSessionTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imNotifyLayout, TextView imOpenNotify, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
