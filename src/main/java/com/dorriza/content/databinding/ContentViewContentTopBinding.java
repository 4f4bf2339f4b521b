/*
 * Abstract base for the content top bar binding. It keeps the avatar, back, badge and more views
 * and the nested user binding, and exposes followState and user through getters while leaving
 * their setters to a subclass. The constructor registers the user binding with
 * setContainedBinding, so its rebinds go through this binding.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.ContentUser;

public abstract class ContentViewContentTopBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ImageView back;

  public final ImageView badgeImage;

  public final ImageView more;

  public final ContentViewUserBinding userBinding;

  public abstract void setFollowState(ObservableBoolean followState);

  public abstract void setUser(ContentUser user);

  public ObservableBoolean getFollowState() {
    return followState;
  }

  public ContentUser getUser() {
    return user;
  }

  /**
   * Protected so that a subclass setter can assign it; the getters return whatever was last
   * stored, which is null before any set.
   */
  protected ObservableBoolean followState;

  protected ContentUser user;

  public ContentViewContentTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView back, ImageView badgeImage, ImageView more,
      ContentViewUserBinding userBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.back = back;
    this.badgeImage = badgeImage;
    this.more = more;
    this.userBinding = userBinding;
    setContainedBinding(this.userBinding);
  }
}
