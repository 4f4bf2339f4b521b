/*
 * Declares the views and the two variables of the short-video item layout's binding, for a
 * concrete subclass to fill. The constructor receives twenty-three views, in the order the
 * subclass casts them from its bindings array. It keeps only ten as fields: the two avatars, the
 * like, collect, comment and follow controls, the name, text and extra views, and the root layout,
 * which are the ones the subclass touches. localFieldCount goes to ViewDataBinding and sizes its
 * table of observable registrations.
 */
package com.dorriza.content.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentFragmentShortVideoItemBinding extends ViewDataBinding {

  public final de.hdodenhof.circleimageview.CircleImageView avatarView;
  public final android.widget.TextView collectView;
  public final android.widget.TextView commentView;
  public final android.widget.ImageView followView;
  public final android.widget.TextView likeView;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.widget.TextView contentView;
  public final android.widget.TextView extraView;

  public final android.widget.TextView nameView;
  public final de.hdodenhof.circleimageview.CircleImageView userAvatarView;
  /**
   * A plain variable: the subclass's setContent marks it dirty, but no listener is registered on
   * it. Changes made inside an existing Content object therefore show only after setContent or
   * invalidateAll runs again.
   */
  public com.dorriza.content.model.Content content;
  /**
   * An observable variable: the subclass registers it under local id 0, so calling set on it
   * triggers a rebind of the follow view without the variable being assigned again.
   */
  public androidx.databinding.ObservableBoolean followState;
  public ContentFragmentShortVideoItemBinding(Object bindingComponent, View root, int localFieldCount
    , de.hdodenhof.circleimageview.CircleImageView avatarView
    , android.widget.ImageView back
    , android.widget.FrameLayout bottom
    , android.widget.TextView collectView
    , android.widget.TextView commentView
    , android.widget.FrameLayout contentCommentBottom
    , android.widget.ImageView followView
    , android.widget.TextView likeView
    , android.widget.FrameLayout contentPlayPlaceholder
    , android.view.SurfaceView contentPlayView
    , android.widget.TextView contentShare
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , android.view.View controlView
    , android.widget.ImageView cover
    , android.widget.FrameLayout coverPanel
    , android.widget.FrameLayout ctNewSeek
    , android.widget.FrameLayout ctSeek
    , android.widget.TextView contentView
    , android.widget.TextView extraView
    , android.widget.TextView followBut
    , android.widget.TextView nameView
    , android.widget.ImageView playerBut
    , de.hdodenhof.circleimageview.CircleImageView userAvatarView
    ) {
    super(bindingComponent, root, localFieldCount);
    this.avatarView = avatarView;
    this.collectView = collectView;
    this.commentView = commentView;
    this.followView = followView;
    this.likeView = likeView;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.extraView = extraView;

    this.nameView = nameView;
    this.userAvatarView = userAvatarView;
  }
}
