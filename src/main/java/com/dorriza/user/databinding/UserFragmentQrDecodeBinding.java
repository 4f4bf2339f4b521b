/*
 * Abstract binding for a layout with an image view and four text views; its constructor forwards
 * the binding component, root and field count to ViewDataBinding.
 */
package com.dorriza.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserFragmentQrDecodeBinding extends ViewDataBinding {
  public UserFragmentQrDecodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView oneText, TextView tipText, ImageView userImage, TextView twoDescText,
      TextView twoText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
