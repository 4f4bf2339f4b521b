/*
 * Declares a user profile header and the values a subclass binds into it. The views are the
 * avatar, nickname and intro, the like and fans counts, a follow button and the root layout; the
 * values are the user, the follow style and the following state. The constructor takes every view
 * in the layout but keeps only the seven that the bindings touch.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.ContentUser;
import com.dorriza.content.model.FollowStyle;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ContentViewUserInfoBinding extends ViewDataBinding {
    public ContentViewUserInfoBinding(Object component,
                                      View view, int localFieldCount,
                                      CircleImageView avatarView,
                                      Barrier barrier2, Barrier barrier3,
                                      TextView likeCountView, TextView fansCountView,
                                      TextView fansView, TextView followButton,
                                      TextView followCountView, TextView likeView,
                                      ConstraintLayout rootLayout,
                                      ImageView coverView, TextView introView,
                                      View fansLine, View likeLine, View line,
                                      TextView nicknameView) {
        super(component, view, localFieldCount);
        this.avatarView = avatarView;
        this.likeCountView = likeCountView;
        this.fansCountView = fansCountView;
        this.followButton = followButton;
        this.rootLayout = rootLayout;
        this.introView = introView;
        this.nicknameView = nicknameView;
    }

    /**
     * Registered by the subclass's setFollowing(), so later set() calls re-dirty the like, fans
     * and follow views.
     */
    public ObservableBoolean isFollowing;
    public final CircleImageView avatarView;
    public final TextView likeCountView;
    public final TextView fansCountView;
    public final TextView followButton;
    public final TextView nicknameView;
    public final TextView introView;
    public final ConstraintLayout rootLayout;
    /**
     * user and followStyle are read together in executeBindings(). Writing them here directly sets
     * no dirty bit, unlike their setters.
     */
    public ContentUser user;
    public FollowStyle followStyle;
}
