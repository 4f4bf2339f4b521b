/*
 * Declares an invite group binding that holds one InviteMode in mInvite and has no view fields,
 * leaving the root view to the base class.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.app.model.InviteMode;

public abstract class AppViewItemInviteGroupBinding extends ViewDataBinding {
  public InviteMode mInvite;

  public AppViewItemInviteGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
