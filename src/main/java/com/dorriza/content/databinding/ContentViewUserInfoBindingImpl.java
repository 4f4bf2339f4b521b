/*
 * Binds the profile header from three variables with one dirty bit each: following 0x1, follow
 * style 0x2 and user 0x4, with 0x8 for a full rebind. Setters OR in a bit and request a rebind,
 * and the following value is also registered so that its set() re-dirties bit 0x1.
 * executeBindings() takes and clears the bits under the lock and reads only the groups whose mask
 * is hit. It then updates the avatar and texts, the visibility of the like, fans and follow views,
 * and the follow button's status.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.ContentUser;
import com.dorriza.content.model.FollowStyle;
import com.dorriza.content.model.enumType.FollowStatus;
import com.dorriza.content.viewBindingAdapter.DataBindingAdapterKt;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContentViewUserInfoBindingImpl extends ContentViewUserInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Nine views that carry no bound values are located by id into slots 7 to 15. Slots 0 to 6
        // are the root and the six bound views.
        sViewsWithIds.put(R.id.cover, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.content_like, 9);
        sViewsWithIds.put(R.id.content_fans, 10);
        sViewsWithIds.put(R.id.content_follow_count, 11);
        sViewsWithIds.put(R.id.likeLine, 12);
        sViewsWithIds.put(R.id.fansLine, 13);
        sViewsWithIds.put(R.id.content_barrier2, 14);
        sViewsWithIds.put(R.id.content_barrier3, 15);
    }

    public ContentViewUserInfoBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFollowingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // BR.isFollowing is the id for the following value in this binding. Unknown ids return
        // false without touching any flags.
        if (BR.followStyle == variableId) {
            setFollowStyle((FollowStyle) value);
        } else if (BR.user == variableId) {
            setUser((ContentUser) value);
        } else if (BR.isFollowing == variableId) {
            setFollowing((ObservableBoolean) value);
        } else
            return false;
        return true;
    }

    public final boolean onFollowingChanged(ObservableBoolean following, int fieldId) {
        boolean changed;
        // ObservableBoolean changes arrive as BR._all, which marks bit 0x1; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * 通知Ui数据更新
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, which falls inside every mask used in executeBindings().
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public void setFollowStyle(FollowStyle followStyle) {
        this.followStyle = followStyle;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.followStyle);
        super.requestRebind();
    }

    public void setFollowing(ObservableBoolean following) {
        // Registering in slot 0 ties the value to case 0 of onFieldChange().
        updateRegistration(0, following);
        this.isFollowing = following;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.isFollowing);
        super.requestRebind();
    }

    public void setUser(ContentUser user) {
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The copy and the clear happen under one lock, so a setter running meanwhile keeps
            // its bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        FollowStyle followStyle = this.followStyle;
        ContentUser user = this.user;
        ObservableBoolean following = this.isFollowing;
        boolean isFollowing = false;
        // each bit of the dirty flags marks one variable; 0x8 forces a full rebind
        long followDirty = 0xEL & dirtyFlags;
        String nickname;
        String avatar;
        FollowStatus followStatus;
        String introText;
        // 0xE covers follow style, user or full rebind, which are the inputs setFollowStatus
        // needs. Worked example: setFollowStyle() alone gives 0x2, which passes here but fails the
        // 0xC test. Only the follow status is recomputed, and the avatar and texts are left as
        // they are.
        if (followDirty != 0L) {
            if ((dirtyFlags & 0xCL) != 0L) {
                String intro;
                if (user != null) {
                    avatar = user.getAvatar();
                    nickname = user.getNickname();
                    intro = user.getIntro();
                } else {
                    avatar = null;
                    nickname = null;
                    intro = null;
                }
                // The intro is formatted into the content_user_desc resource even when user or
                // intro is null.
                introText = this.introView.getResources().getString(R.string.content_user_desc, intro);
            } else {
                avatar = null;
                nickname = null;
                introText = null;
            }
            // Follow status is read whenever this group is dirty, including a style-only change,
            // because setFollowStatus takes status and style together.
            if (user != null)
                followStatus = user.getFollowStatus();
            else
                followStatus = null;
        } else {
            followStatus = null;
            nickname = null;
            introText = null;
            avatar = null;
        }
        // 0x9 covers following or full rebind. A null following value leaves isFollowing false for
        // all three views.
        long followingDirty = dirtyFlags & 0x9L;
        if (followingDirty != 0L && following != null)
            isFollowing = following.get();
        if ((dirtyFlags & 0xCL) != 0L) {
            ImageAdapterKt.loadImage(this.avatarView, avatar, null, null, null, null, true, 0, 0, 0, null, null, true);
            TextViewBindingAdapter.setText(this.introView, introText);
            TextViewBindingAdapter.setText(this.nicknameView, nickname);
        }
        if (followingDirty != 0L) {
            // One value drives three views: setGone for the like count and the follow button, and
            // setVisible for the fans count, all with the same isFollowing.
            ViewAdapterKt.setGone(this.likeCountView, isFollowing);
            ViewAdapterKt.setVisible(this.fansCountView, isFollowing);
            ViewAdapterKt.setGone(this.followButton, isFollowing);
        }
        if (followDirty != 0L)
            DataBindingAdapterKt.setFollowStatus(this.followButton, followStatus, followStyle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    public ContentViewUserInfoBindingImpl(DataBindingComponent component,
                                          View view, Object[] bindings) {
        // localFieldCount 1 is the single observable slot. The slots map as 1 avatar, 5 like
        // count, 6 fans count, 4 follow button, 3 intro, 2 nickname and 0 root.
        super(component, view, 1, (CircleImageView) bindings[1],
                (Barrier) bindings[14], (Barrier) bindings[15],
                (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[10], (TextView) bindings[4],
                (TextView) bindings[11], (TextView) bindings[9],
                (ConstraintLayout) bindings[0], (ImageView) bindings[7],
                (TextView) bindings[3], (View) bindings[13],
                (View) bindings[12], (View) bindings[8],
                (TextView) bindings[2]);
        // All bits start set, and invalidateAll() below narrows them to the 0x8 full-rebind bit
        // for the first pass.
        this.mDirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.likeCountView.setTag(null);
        this.fansCountView.setTag(null);
        this.followButton.setTag(null);
        this.rootLayout.setTag(null);
        this.introView.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
