/*
 * Base type for a compact user header. The avatar, follow, nickname, description and time views
 * are kept as fields, while the barrier passed to the constructor is not. The six bindable fields
 * hold the user, follow state, description, a show-follow switch, publish time and follow style,
 * all written by the subclass's setters.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.ContentUser;
import com.dorriza.content.model.FollowStyle;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public abstract class ContentViewSimpleUserBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView followView;

    @NonNull
    public final TextView nicknameView;

    @NonNull
    public final TextView timeView;

    @Bindable
    public ContentUser mUser;

    @Bindable
    public Boolean mFollowed;

    @Bindable
    public String mDescription;

    @Bindable
    public Boolean mShowFollow;

    @Bindable
    public Date mPublishTime;

    @Bindable
    public FollowStyle mFollowStyle;

    public ContentViewSimpleUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarView, Barrier contentBarrier, TextView followView
        , TextView nicknameView, TextView descriptionView, TextView timeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.followView = followView;
        this.nicknameView = nicknameView;
        this.descriptionView = descriptionView;
        this.timeView = timeView;
    }

}
