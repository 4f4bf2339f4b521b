/*
 * Binds a user row by copying six values into the included ContentViewUserBinding. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears the bits under the lock, pushes only the values whose bits are set, then runs the
 * nested binding. setFollowLoading registers followLoading at local slot 1, so changes to it come
 * back through onFieldChange. Bit 0x80 marks a full refresh and is part of every push mask.
 */
package com.dorriza.content.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.FollowStyle;
import com.dorriza.content.model.UserItemVO;

import java.util.Date;

public class ContentViewItemUserBindingImpl extends ContentViewItemUserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: the root at index 0 includes content_view_user, and that layout's
        // binding is placed at index 1. No extra views are mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"content_view_user"},
            new int[] {1}, new int[] {R.layout.content_view_user});
        sViewsWithIds = null;
    }


    @SuppressLint("RestrictedApi")
    public ContentViewItemUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ContentViewItemUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two observed slots handled in onFieldChange: 0 for
        // userBinding and 1 for followLoading.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorriza.content.databinding.ContentViewUserBinding) bindings[1]
            );
        this.layout.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones start value of mDirtyFlags is
        // replaced by 0x80 and the first pass pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The nested binding is invalidated too, so a full refresh also re-runs all of its
        // bindings.
        this.userBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first under the lock. Otherwise, pending work in the nested binding
        // still counts, because executeBindings runs it.
        if (userBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returning true tells the base class this binding is now dirty and needs a rebind.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onUserBindingChanged((com.dorriza.content.databinding.ContentViewUserBinding) variable, fieldId);
            case 1 :
                return onFollowLoadingChanged((androidx.databinding.ObservableBoolean) variable, fieldId);
        }
        return false;
    }
    public final boolean onUserBindingChanged(com.dorriza.content.databinding.ContentViewUserBinding UserBinding, int fieldId) {
        // Only a whole-object notice (BR._all) sets the bit. Other field ids return false, so no
        // rebind is requested.
        if (fieldId == com.dorriza.content.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFollowLoadingChanged(ObservableBoolean FollowLoading, int fieldId) {
        // Same rule for the observed ObservableBoolean: a BR._all notice sets bit 0x2, which falls
        // inside the followLoading push mask 0x82.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes lifecycle-aware values with the same owner as
        // this row.
        userBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare return false. BR.showFollow is routed to
        // setFollowLoading and BR.item to setUserItem.
        boolean variableSet = true;
        if (BR.followStyle == variableId) {
            setFollowStyle((FollowStyle) variable);
        }
        else if (BR.remark == variableId) {
            setRemark((String) variable);
        }
        else if (BR.item == variableId) {
            setUserItem((UserItemVO) variable);
        }
        else if (BR.followed == variableId) {
            setFollowed((Boolean) variable);
        }
        else if (BR.publishTime == variableId) {
            setPublishTime((Date) variable);
        }
        else if (BR.showFollow == variableId) {
            setFollowLoading((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPublishTime(@Nullable Date publishTime) {
        // All six setters follow one pattern: store the value, set its bit, notify property
        // observers, request a rebind. Several calls before the next pass fold into one
        // executeBindings run.
        this.mPublishTime = publishTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.publishTime);
        super.requestRebind();
    }
    @Override
    public void setFollowStyle(@Nullable FollowStyle followStyle) {
        this.mFollowStyle = followStyle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.followStyle);
        super.requestRebind();
    }
    @Override
    public void setFollowLoading(@Nullable ObservableBoolean followLoading) {
        // Moves the slot-1 listener from the previous ObservableBoolean to this one, or drops it
        // when null, so changes to the new object mark bit 0x2.
        updateRegistration(1, followLoading);
        this.mFollowLoading = followLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showFollow);
        super.requestRebind();
    }
    @Override
    public void setRemark(@Nullable String remark) {
        this.mRemark = remark;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.remark);
        super.requestRebind();
    }
    public void setUserItem(@Nullable UserItemVO UserItem) {
        this.mUserItem = UserItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setFollowed(@Nullable Boolean Followed) {
        this.mFollowed = Followed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.followed);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step. A setter running during this pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dorriza.content.model.FollowStyle followStyle = mFollowStyle;
        java.lang.String remark = mRemark;
        com.dorriza.content.model.UserItemVO userItem = mUserItem;
        java.lang.Boolean followed = mFollowed;
        java.util.Date publishTime = mPublishTime;
        androidx.databinding.ObservableBoolean followLoading = mFollowLoading;

        if ((dirtyFlags & 0x82L) != 0) {

                if (followLoading != null) {
                    // read followLoading.get()
                    followLoading.get();
                }
        }

        // Each mask is the variable's bit plus 0x80. For example, after only setRemark, dirtyFlags
        // is 0x8, so only the 0x88 test passes and just setText(remark) runs.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.userBinding.setDate(publishTime);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.userBinding.setText(remark);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.userBinding.setFollowStyle(followStyle);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.userBinding.setFollowing(followLoading);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.userBinding.setFlag(followed);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.userBinding.setUser(userItem);
        }
        // Runs the nested binding's pending work within this pass, so its views match the values
        // just set.
        executeBindingsOn(userBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userBinding
        flag 1 (0x2L): followLoading
        flag 2 (0x4L): followStyle
        flag 3 (0x8L): remark
        flag 4 (0x10L): userItem
        flag 5 (0x20L): followed
        flag 6 (0x40L): publishTime
        flag 7 (0x80L): null
    flag mapping end*/
}
