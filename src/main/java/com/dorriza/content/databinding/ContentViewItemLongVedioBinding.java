/*
 * Declares the long-video row's bound views and its two variables, a Content item and a
 * FollowStyle. The implementation class passes in every view found in the layout, and the views
 * that have no field here, such as the barrier, groups, progress bar, player button and
 * placeholder, are not kept after the call.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.Content;
import com.dorriza.content.model.FollowStyle;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for the long-video row: it holds the Content and FollowStyle values and the views that executeBindings()
 * writes. The constructor takes 21 views but keeps only 11 of them.
 */
public abstract class ContentViewItemLongVedioBinding extends ViewDataBinding {
    // variables
    public Content content;
    /**
     * Writing either public field directly marks nothing dirty; the implementation class reacts
     * only to its setters and to setVariable().
     */
    public FollowStyle followStyle;
    // views
    public final CircleImageView avatarImage;
    public final TextView collectView;
    public final TextView commentCountView;
    public final TextView followView;
    public final TextView likeCountView;
    public final ConstraintLayout rootLayout;
    public final TextView playCountView;
    public final TextView nicknameView;
    public final TextView durationView;
    public final TextView titleView;
    public final ImageView coverImage;

    /**
     * Argument positions, not names, decide which view ends up in which field. Swapping two
     * TextView arguments in the caller still compiles but binds the wrong view.
     */
    public ContentViewItemLongVedioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarImage
        , Barrier barrier
        , TextView collectView
        , TextView commentCountView
        , TextView followView
        , TextView likeCountView
        , ImageView moreView
        , FrameLayout playPlaceholder
        , ConstraintLayout rootLayout
        , TextView shareActionView
        , TextView playCountView
        , Group group
        , View lineView
        , TextView nicknameView
        , ImageView playerButton
        , ProgressBar progressBar
        , TextView durationView
        , TextView titleView
        , ConstraintLayout userLayout
        , ImageView coverImage
        , Group videoMsgGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.collectView = collectView;
        this.commentCountView = commentCountView;
        this.followView = followView;
        this.likeCountView = likeCountView;
        this.rootLayout = rootLayout;
        this.playCountView = playCountView;
        this.nicknameView = nicknameView;
        this.durationView = durationView;
        this.titleView = titleView;
        this.coverImage = coverImage;
    }

    /**
     * Declared here so code holding the base type can set the style; the implementation ORs in bit
     * 0x2 and requests a rebind.
     */
    public abstract void setFollowStyle(FollowStyle followStyle);
}
