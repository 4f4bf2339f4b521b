/*
 * Declares the views of a user row and the six values it shows. The views are the avatar,
 * nickname, intro, time and follow control; the values are the user, date, intro text, follow
 * style, following state and a flag. A subclass implements each setter to store its value, flag it
 * dirty and request a rebind.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.ContentUser;
import com.dorriza.content.model.FollowStyle;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public abstract class ContentViewUserBinding extends ViewDataBinding {
    public ContentViewUserBinding(Object component, View view, int localFieldCount, CircleImageView avatarView, Barrier barrier, TextView contentFollow, TextView nicknameView, TextView introView, TextView timeView) {
        super(component, view, localFieldCount);
        this.avatarView = avatarView;
        this.contentFollow = contentFollow;
        this.nicknameView = nicknameView;
        this.introView = introView;
        this.timeView = timeView;
    }

    /**
     * Returns the user field as stored, which is null until one is set.
     */
    public ContentUser getUser() {
        return this.user;
    }

    public abstract void setDate(Date date);

    public abstract void setText(CharSequence text);

    public abstract void setFollowStyle(FollowStyle followStyle);

    public abstract void setFollowing(ObservableBoolean following);

    public abstract void setFlag(Boolean flag);

    public abstract void setUser(ContentUser user);

    public final TextView nicknameView;
    public final TextView timeView;
    public final CircleImageView avatarView;
    public final TextView contentFollow;
    public final TextView introView;
    /**
     * Set through setFollowing(), which also registers it so that later set() calls on it mark the
     * follow control dirty.
     */
    public ObservableBoolean isFollowing;
    public Date date;
    public FollowStyle followStyle;
    public CharSequence text;
    public ContentUser user;
    public Boolean flag;
}
