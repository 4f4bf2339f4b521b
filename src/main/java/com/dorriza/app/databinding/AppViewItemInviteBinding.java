/*
 * Declares an invite option row binding with an icon view and a name text view. It holds the
 * InviteMode in mInvite, from which the subclass takes the icon, name, background and end flag.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.app.model.InviteMode;

public abstract class AppViewItemInviteBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView nameView;

  public InviteMode mInvite;

  public AppViewItemInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameView = nameView;
  }
}
