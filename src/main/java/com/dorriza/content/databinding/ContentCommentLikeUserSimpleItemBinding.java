/*
 * Declares a binding for a simple liked-user item that carries a ContentUser in user and has no
 * view fields; the constructor only forwards to ViewDataBinding.
 */
package com.dorriza.content.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.ContentUser;

public abstract class ContentCommentLikeUserSimpleItemBinding extends ViewDataBinding {

  public ContentUser user;

  public ContentCommentLikeUserSimpleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
