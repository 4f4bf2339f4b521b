/*
 * Fills a compact user header from six independently set values. Each setter stores its value,
 * sets its own bit and requests a rebind. executeBindings then takes and clears the bits and
 * updates only views whose inputs changed, while bit 0x40 from invalidateAll forces every update.
 * Nothing is registered for observation, so edits inside a ContentUser appear only after setUser
 * or invalidateAll. The follow, description and time views also get a setGone call derived from
 * their inputs.
 */
package com.dorriza.content.databinding;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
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

import java.util.Date;

public class ContentViewSimpleUserBindingImpl extends ContentViewSimpleUserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the barrier is located by id, in slot 6. The root and the five bound views use
        // binding tags in slots 0 to 5.
        sViewsWithIds.put(R.id.content_barrier, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    @SuppressLint("RestrictedApi")
    public ContentViewSimpleUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ContentViewSimpleUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.avatarView.setTag(null);
        this.followView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameView.setTag(null);
        this.descriptionView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x40, so the first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, which tells the caller this layout ignored them.
        boolean variableSet = true;
        if (BR.publishTime == variableId) {
            setPublishTime((Date) variable);
        }
        else if (BR.followStyle == variableId) {
            setFollowStyle((FollowStyle) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.followed == variableId) {
            setFollowed((Boolean) variable);
        }
        else if (BR.user == variableId) {
            setUser((ContentUser) variable);
        }
        else if (BR.showFollow == variableId) {
            setShowFollow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPublishTime(@Nullable Date publishTime) {
        // Each of the six setters follows one pattern: store the field, set its bit under the
        // lock, notify property observers, then request a rebind. Several calls before the next
        // pass merge into one executeBindings run.
        this.mPublishTime = publishTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.publishTime);
        super.requestRebind();
    }
    public void setDescription(@Nullable String description) {
        this.mDescription = description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    public void setFollowStyle(@Nullable FollowStyle followStyle) {
        this.mFollowStyle = followStyle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.followStyle);
        super.requestRebind();
    }
    public void setShowFollow(@Nullable Boolean showFollow) {
        this.mShowFollow = showFollow;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showFollow);
        super.requestRebind();
    }
    public void setFollowed(@Nullable Boolean followed) {
        this.mFollowed = followed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.followed);
        super.requestRebind();
    }
    public void setUser(@Nullable ContentUser user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so values set during this pass mark
            // new bits and schedule a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Date publishTime = mPublishTime;
        FollowStyle followStyle = mFollowStyle;
        String description = mDescription;
        Boolean followed = mFollowed;
        ContentUser user = mUser;
        Boolean showFollow = mShowFollow;
        // publishTime == null
        boolean publishTimeNull = false;
        // TextUtils.isEmpty(description)
        boolean isEmptyDescription = false;
        // user.getAvatar()
        String userAvatar = null;
        // user.getNickname()
        String userNickname = null;
        // user.getFollowStatus()
        FollowStatus userFollowStatus = null;
        // user != null ? user.getId() : 0L
        long userId = 0;

        // Each derived value is computed only when its inputs are dirty. Otherwise it keeps its
        // default, and the matching view update below is skipped too, because it uses the same
        // mask.
        if ((dirtyFlags & 0x41L) != 0) {
            // read publishTime == null
            publishTimeNull = (publishTime) == (null);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // read TextUtils.isEmpty(description)
            isEmptyDescription = TextUtils.isEmpty(description);
        }
        // 0x5a is the union of the three user-derived masks below (0x50, 0x52 and 0x58), so user
        // is read only when at least one of them needs it.
        if ((dirtyFlags & 0x5aL) != 0) {

            if ((dirtyFlags & 0x50L) != 0) {
                if (user != null) {
                    // read user.getAvatar()
                    userAvatar = user.getAvatar();
                    // read user.getNickname()
                    userNickname = user.getNickname();
                }
            }
            // Follow status shares mask 0x52 with setFollowStatus, which also takes followStyle,
            // so a style change alone re-reads the status.
            if ((dirtyFlags & 0x52L) != 0) {
                if (user != null) {
                    // read user.getFollowStatus()
                    userFollowStatus = user.getFollowStatus();
                }
            }
            // Mask 0x58 ties userId to followed, since both go to bindUserClick. For example,
            // setFollowed(true) yields 0x8, so only this read runs and both click bindings are
            // redone with the current id.
            if ((dirtyFlags & 0x58L) != 0) {
                if (user != null) {
                    // read user.getId()
                    userId = user.getId();
                }
            }
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // With a null user, the avatar URL and nickname are both null and are still passed to
            // the adapters.
            ImageAdapterKt.loadImage(this.avatarView, userAvatar, null, null, null, null, false, 0, 0, 0, null, null, true);
            TextViewBindingAdapter.setText(this.nicknameView, userNickname);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            DataBindingAdapterKt.bindUserClick(this.avatarView, userId, followed);
            DataBindingAdapterKt.bindUserClick(this.nicknameView, userId, followed);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // setGone receives the negation of showFollow, or null when showFollow is null. For
            // example, showFollow false gives setGone(true).
            ViewAdapterKt.setGone(this.followView, showFollow == null ? null : !showFollow);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            DataBindingAdapterKt.setFollowStatus(this.followView, userFollowStatus, followStyle);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // TextUtils.isEmpty is true for both null and "", so either passes true to setGone
            // before the text is set.
            ViewAdapterKt.setGone(this.descriptionView, isEmptyDescription);
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // A null publishTime passes true to setGone and still passes null to setDateText.
            ViewAdapterKt.setGone(this.timeView, publishTimeNull);
            TextAdapterKt.setDateText(this.timeView, publishTime, null, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publishTime
        flag 1 (0x2L): followStyle
        flag 2 (0x4L): description
        flag 3 (0x8L): followed
        flag 4 (0x10L): user
        flag 5 (0x20L): showFollow
        flag 6 (0x40L): null
    flag mapping end*/
}
