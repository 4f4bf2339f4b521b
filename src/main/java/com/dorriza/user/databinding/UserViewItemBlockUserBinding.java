/*
 * Declares the bindable BlockUser and the avatar view field for one blocked-user row. The
 * implementation fills the avatar and a name view from that object.
 */
package com.dorriza.user.databinding;

import android.view.View;
import android.widget.TextView;

import com.dorriza.user.model.BlockUser;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserViewItemBlockUserBinding extends androidx.databinding.ViewDataBinding {
  public BlockUser mBlockUser;

    public UserViewItemBlockUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarView, TextView removeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
    }

    public final CircleImageView avatarView;
}
