/*
 * Abstract base for the long-video header binding. It holds the bound Content and followState
 * variables plus the header's views. The constructor stores the views and attaches the nested user
 * binding with setContainedBinding, so rebinds the child requests are routed through this binding.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.Content;

public abstract class ContentLongVideoHeaderBinding extends ViewDataBinding {
  public Content content;

  /**
   * Kept as an ObservableBoolean so that toggles can be registered for and forwarded to the nested
   * user binding without setting this variable again.
   */
  public ObservableBoolean followState;

  public final TextView commentTitleView;

  public final TextView collectView;

  public final TextView commentCountView;

  public final TextView likeView;

  public final ConstraintLayout headerLayout;

  public final ImageView coverImage;

  public final TextView subTitleView;

  public final TextView titleView;

  public final ContentViewUserBinding userBinding;

  public ContentLongVideoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTitleView, TextView collectView, TextView commentCountView, TextView likeView,
      ConstraintLayout headerLayout, TextView shareView, ImageView coverImage, TextView subTitleView,
      TextView titleView, ContentViewUserBinding userBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTitleView = commentTitleView;
    this.collectView = collectView;
    this.commentCountView = commentCountView;
    this.likeView = likeView;
    this.headerLayout = headerLayout;
    this.coverImage = coverImage;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
    this.userBinding = userBinding;
    setContainedBinding(this.userBinding);
  }
}
