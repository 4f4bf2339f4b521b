/*
 * Abstract base for a role row. It keeps the name text, an ImageView whose visibility the
 * implementation ties to selection, and the unread-count text, plus the RoleItem being shown. The
 * avatar card and the end barrier passed to the constructor are not kept in fields.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.dorriza.role.model.RoleItem;

public abstract class RoleViewItemRoleBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView nameText;
  public final android.widget.ImageView avatarView;
  public final android.widget.TextView unreadCountText;

  public RoleItem mItem;

  /**
   * Only nameText, avatarView and unreadCountText are stored; avatarCard and endBarrier are
   * accepted but unused.
   */
  public RoleViewItemRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView avatarCard, Barrier endBarrier, TextView nameText, ImageView avatarView,
      TextView unreadCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarView = avatarView;
    this.unreadCountText = unreadCountText;
  }
}
