/*
 * Binding for one liker avatar, where the root view is itself the CircleImageView that gets bound.
 * The user variable arrives under the id BR.item through setVariable or directly through setUser,
 * which raises flag 0x1 and schedules a rebind. executeBindings reads the user's avatar, or null
 * when there is no user, and passes it to ImageAdapterKt.loadImage whenever the user flag or the
 * invalidate-all flag 0x2 is set.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.model.ContentUser;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One small avatar in the row of users who liked a comment.
 */
public class ContentCommentLikeUserSimpleItemBindingImpl extends ContentCommentLikeUserSimpleItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the bindings array holds only the root avatar view.
        sViewsWithIds = null;
    }
    // views
    public final CircleImageView mboundView0;

    public ContentCommentLikeUserSimpleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 1 is just the root CircleImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ContentCommentLikeUserSimpleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root view is used as the bound view itself rather than a child inside a container.
        this.mboundView0 = (CircleImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only invalidate-all, so the first pass loads the image even before a user
                // is set, with a null avatar.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The id checked is BR.item, but the value goes to setUser cast as ContentUser. Any other
        // type under that id throws ClassCastException, and other ids return false.
        if (BR.item == variableId) {
            setUser((ContentUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the user without registering a listener, so later changes inside the same ContentUser
     * object are not seen until setUser or invalidateAll runs again.
     */
    public void setUser(ContentUser User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under BR.item, the same id that setVariable matches, then schedules
        // the rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentUser user = this.user;
        String userAvatar = null;

        // The 0x3 mask matches either the user flag (0x1) or invalidate-all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // A null user leaves userAvatar as null, and that null is still passed to
                // loadImage below.
                if (user != null) {
                    userAvatar = user.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the avatar string or null along with fixed values for the other arguments.
            // The call repeats on every pass with a matching flag, even when the avatar string has
            // not changed.
            ImageAdapterKt.loadImage(this.mboundView0, userAvatar, null, null, null, null, false, 0, 0, 0, null, null, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
