/*
 * Abstract binding type for a dialog with a title, a protocol text, a choice icon inside a group,
 * and a submit view; UserDialogProtocolBindingImpl looks up those views and supplies them here.
 */
package com.dorriza.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserDialogProtocolBinding extends ViewDataBinding {
  public UserDialogProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView submit, TextView title, TextView userProtocol, ImageView userProtocolChoose,
      LinearLayout userProtocolGroup) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
