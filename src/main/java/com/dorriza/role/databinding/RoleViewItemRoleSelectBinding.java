/*
 * Abstract base for a selectable role row tied to a SysUser. It keeps only the role-name text; the
 * line and next views are accepted but not stored.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.role.model.SysUser;

public abstract class RoleViewItemRoleSelectBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView roleNameText;

  public SysUser mItem;

  public RoleViewItemRoleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView roleNameText, ImageView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roleNameText = roleNameText;
  }
}
