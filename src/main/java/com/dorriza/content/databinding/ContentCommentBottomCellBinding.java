/*
 * Declares the comment bottom bar binding: a CommentBotFrom variable named from and six view
 * fields, which the subclass styles from that variable. The views are a collect badge, a
 * background TextView, a count TextView, a second decoration ImageView, and like and share
 * ImageViews.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.from.CommentBotFrom;

public abstract class ContentCommentBottomCellBinding extends ViewDataBinding {

  /**
   * Source of every visibility, icon, color and count text in the bar; stays null until setFrom.
   */
  public CommentBotFrom from;

  public final ImageView collectBadge;

  public final TextView commentBottomBg;

  public final TextView commentBottomDecorationComment;

  public final ImageView commentBottomDecorationComment2;

  public final ImageView commentBottomLike;

  public final ImageView commentBottomShare;

  /**
   * Views arrive in this parameter order, and the subclass passes slots 4, 1, 6, 5, 3 and 2 to
   * match.
   */
  public ContentCommentBottomCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView collectBadge,
      TextView commentBottomBg, TextView commentBottomDecorationComment,
      ImageView commentBottomDecorationComment2, ImageView commentBottomLike,
      ImageView commentBottomShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectBadge = collectBadge;
    this.commentBottomBg = commentBottomBg;
    this.commentBottomDecorationComment = commentBottomDecorationComment;
    this.commentBottomDecorationComment2 = commentBottomDecorationComment2;
    this.commentBottomLike = commentBottomLike;
    this.commentBottomShare = commentBottomShare;
  }
}
