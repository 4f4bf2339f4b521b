/*
 * Abstract base for a join-role row. It keeps the logo image, the nickname text and the role-name
 * text that the implementation writes to, plus the JoinRoleItem being shown.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dorriza.role.model.JoinRoleItem;

public abstract class RoleViewItemJoinBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView logoView;
  public final android.widget.TextView nicknameText;
  public final android.widget.TextView roleNameText;

  public JoinRoleItem mItem;

  /**
   * The coverView argument is accepted but not stored; only the other three views are kept in
   * fields.
   */
  public RoleViewItemJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView coverView, ImageView logoView, TextView nicknameText, TextView roleNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.nicknameText = nicknameText;
    this.roleNameText = roleNameText;
  }
}
