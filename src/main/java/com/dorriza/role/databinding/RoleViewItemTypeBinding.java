/*
 * Holds the icon, name and description views for a RoleType row, together with the RoleType mItem
 * to be shown. The constructor stores the three views it receives and passes the binding
 * component, root and field count up to ViewDataBinding.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.role.model.RoleType;

public abstract class RoleViewItemTypeBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView iconView;
  public final android.widget.TextView nameText;
  public final android.widget.TextView descriptionText;

  public RoleType mItem;

  public RoleViewItemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView nameText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }
}
