/*
 * Abstract binding for a comment detail cell. It holds nine final views covering the author's
 * avatar and name, the comment text and time, a follow button, a report icon, a reply title and a
 * container of liker avatars. It also declares three variables, comment, followStyle and
 * followVisible, as plain fields that are left null here. The constructor only stores views
 * already found and cast by a subclass.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.Comment;
import com.dorriza.content.model.FollowStyle;
import com.dorriza.ui.widget.DynamicLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for the comment detail cell: the comment's author, text and time, the follow button, the
 * report icon and the row of users who liked it.
 */
public abstract class ContentCellCommentDetailBinding extends ViewDataBinding {
    /**
     * Text view for the reply section title.
     */
    public final TextView allReplyTitle;

    public final TextView contentCommentCommment;

    /**
     * CircleImageView for the author's avatar.
     */
    public final CircleImageView contentCommentHead;

    public final ConstraintLayout commentLayout;

    public final TextView followButton;

    public final ImageView contentReport;

    /**
     * DynamicLinearLayout that holds the row of avatars of users who liked the comment.
     */
    public final DynamicLinearLayout likeUserAvatar;

    public final TextView replyName;

    public final TextView replyTS;

    /**
     * A plain field with no setter in this class, so writing it directly triggers no rebind.
     */
    public Comment comment;

    public FollowStyle followStyle;

    /**
     * Unlike comment and followStyle, this is an ObservableBoolean, which can notify registered
     * listeners when its value changes.
     */
    public ObservableBoolean followVisible;

    /**
     * The nine views are positional arguments. Their order must match what the subclass passes,
     * because same-typed TextViews would be swapped silently if the order drifted.
     */
    public ContentCellCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView allReplyTitle, TextView contentCommentCommment, CircleImageView contentCommentHead,
        ConstraintLayout commentLayout, TextView followButton, ImageView contentReport,
        DynamicLinearLayout likeUserAvatar, TextView replyName, TextView replyTS) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allReplyTitle = allReplyTitle;
        this.contentCommentCommment = contentCommentCommment;
        this.contentCommentHead = contentCommentHead;
        this.commentLayout = commentLayout;
        this.followButton = followButton;
        this.contentReport = contentReport;
        this.likeUserAvatar = likeUserAvatar;
        this.replyName = replyName;
        this.replyTS = replyTS;
    }
}
