/*
 * Binds a user row from six variables, each owning one bit of mDirtyFlags: following 0x1, date
 * 0x2, follow style 0x4, text 0x8, flag 0x10 and user 0x20, with 0x40 for a full rebind. Setters
 * OR in their bit and request a rebind. executeBindings() takes and clears all bits at once, then
 * tests one mask per view group, so a change refreshes only the views that depend on it. The
 * following value is also observed, so a set() on it re-dirties bit 0x1 through onFieldChange().
 */
package com.dorriza.content.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.TextAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.ContentUser;
import com.dorriza.content.model.FollowStyle;
import com.dorriza.content.model.enumType.FollowStatus;
import com.dorriza.content.viewBindingAdapter.DataBindingAdapterKt;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class ContentViewUserBindingImpl extends ContentViewUserBinding{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        // The barrier is looked up by id into slot 6, while slots 0 to 5 hold the root and the
        // five bound views.
        sViewsWithIds.put(R.id.content_barrier, 6);
    }

    public ContentViewUserBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    public ContentViewUserBindingImpl(DataBindingComponent component,
                                      View view,
                                      Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot that setFollowing() registers. The
        // other slots map as 1 avatar, 5 follow control, 2 nickname, 3 intro and 4 time.
        super(component, view, 1, (CircleImageView) bindings[1],
                (Barrier) bindings[6], (TextView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.contentFollow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView.setTag(null);
        this.introView.setTag(null);
        this.timeView.setTag(null);
        // setRootTag() links this binding to the root view before invalidateAll() sets 0x40 for
        // the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
        synchronized (this) {
            // Bits OR together until the next executeBindings(). For example, setDate() then
            // setText() before that pass gives 0x0A, and the single pass updates both the time
            // view and the intro view.
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    @Override
    public void setText(CharSequence text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setFollowStyle(FollowStyle followStyle) {
        this.followStyle = followStyle;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.followStyle);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    public void setUser(ContentUser user) {
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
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
        // Dispatches by BR id to the matching setter, so each value still sets its own dirty bit.
        // An unknown id returns false.
        if (BR.date == variableId) {
            setDate((Date) value);
        } else if (BR.followStyle == variableId) {
            setFollowStyle((FollowStyle) value);
        } else if (BR.text == variableId) {
            setText((CharSequence) value);
        } else if (BR.flag == variableId) {
            setFlag((Boolean) value);
        } else if (BR.user == variableId) {
            setUser((ContentUser) value);
        } else if (BR.following == variableId) {
            setFollowing((ObservableBoolean) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFollowing(ObservableBoolean following) {
        // Registers the observable in local field slot 0 before storing it, which is the slot onFieldChange()
        // dispatches on.
        updateRegistration(0, following);
        this.isFollowing = following;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.following);
        super.requestRebind();
    }

    /**
     * 通知Ui数据更新
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-rebind bit, so every masked group in executeBindings() becomes dirty.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public final boolean onFollowingChanged(ObservableBoolean following, int fieldId) {
        boolean changed;
        // ObservableBoolean.set() reports through notifyChange(), which arrives here as BR._all.
        // Any other field id is ignored and returns false.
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

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Date date = this.date;
        FollowStyle followStyle = this.followStyle;
        CharSequence text = this.text;
        Boolean flag = this.flag;
        ContentUser user = this.user;
        ObservableBoolean following = this.isFollowing;
        // each bit of the dirty flags marks one variable; 0x40 forces a full rebind
        long dateDirty = 0x42L & dirtyFlags;
        // The time view is made gone only when its group is dirty and date is null.
        boolean noDate = dateDirty != 0L && date == null;
        // Each mask is a variable bit plus 0x40: 0x42 for date, 0x64 for follow style and user,
        // 0x48 for text, 0x70 for flag and user, 0x60 for user, and 0x41 for following.
        long followDirty = 0x64L & dirtyFlags;
        long textDirty = 0x48L & dirtyFlags;
        // TextUtils.isEmpty treats null and an empty string alike, so either one passes true to
        // setGone for the intro view.
        boolean noText = textDirty != 0L ? TextUtils.isEmpty(text) : false;
        long userIdDirty = dirtyFlags & 0x70L;
        String avatar;
        String nickname;
        FollowStatus followStatus;
        long userId;
        // 0x74 joins every group that reads user, so user is read only when one of those groups is
        // dirty.
        if ((dirtyFlags & 0x74L) != 0L) {
            // Worked example: after setFlag() alone the flags are 0x10. This test fails, so the
            // avatar and nickname are not reloaded, but 0x70 passes and the user id is read again
            // for the click binding.
            if ((dirtyFlags & 0x60L) != 0L && user != null) {
                avatar = user.getAvatar();
                nickname = user.getNickname();
            } else {
                avatar = null;
                nickname = null;
            }
            if (followDirty != 0L && user != null)
                followStatus = user.getFollowStatus();
            else
                followStatus = null;
            // With no user the id falls back to 0, and bindUserClick still receives that value.
            if (userIdDirty != 0L && user != null)
                userId = user.getId();
            else
                userId = 0L;
        } else {
            userId = 0L;
            nickname = null;
            followStatus = null;
            avatar = null;
        }
        long followingDirty = dirtyFlags & 0x41L;
        boolean isFollowing = false;
        // A null following value leaves isFollowing false, so setGone gets false for the follow
        // control.
        if (followingDirty != 0L && following != null)
            isFollowing = following.get();
        if ((dirtyFlags & 0x60L) != 0L) {
            // loadImage runs before bindUserClick for the same view, so the click binder acts on
            // a view that already has its image request set.
            ImageAdapterKt.loadImage(this.avatarView, avatar, null, null, null, null, false,
                    0, 0, 0, null, null, true);
            TextViewBindingAdapter.setText(this.nicknameView, nickname);
        }
        if (userIdDirty != 0L) {
            DataBindingAdapterKt.bindUserClick(this.avatarView, userId, flag);
        }
        // When both groups are dirty, setGone runs before setFollowStatus on the same follow
        // control.
        if (followingDirty != 0L) {
            ViewAdapterKt.setGone(this.contentFollow, isFollowing);
        }
        if (followDirty != 0L) {
            DataBindingAdapterKt.setFollowStatus(this.contentFollow, followStatus, followStyle);
        }
        if (textDirty != 0L) {
            ViewAdapterKt.setGone(this.introView, noText);
            TextViewBindingAdapter.setText(this.introView, text);
        }
        // setDateText runs even when setGone has hidden the view, and receives the null date.
        if (dateDirty != 0L) {
            ViewAdapterKt.setGone(this.timeView, noDate);
            TextAdapterKt.setDateText(this.timeView, date, null, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

}
