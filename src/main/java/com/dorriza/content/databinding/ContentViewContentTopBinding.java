package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.ContentUser;

/**
 * Abstract base for a content-top layout; the subclass implements the two setters and decides how
 * they mark bindings dirty.
 */
public abstract class ContentViewContentTopBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final ContentViewUserBinding userBinding;

  public abstract void setFollowState(ObservableBoolean followState);

  public abstract void setUser(ContentUser user);

  public ObservableBoolean followState;

  public ContentUser user;

  public ContentViewContentTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView badgeImage, ContentViewUserBinding userBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.userBinding = userBinding;
    // Registers the included user row as a child binding.
    setContainedBinding(this.userBinding);
  }
}
