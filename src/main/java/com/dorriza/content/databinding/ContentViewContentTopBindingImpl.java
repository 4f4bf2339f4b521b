/*
 * Binds the detail page's top bar and forwards its two variables into the included author-row
 * binding. setUser and setFollowState each set their own dirty bit. executeBindings pushes only
 * the changed values into userBinding and then runs that child's pending work in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the child, so parent and
 * child rebind together.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.ContentUser;

/**
 * Top bar of a detail page: back and more buttons around the author row (the included
 * content_view_user), which gets the user and the follow flag.
 */
public class ContentViewContentTopBindingImpl extends ContentViewContentTopBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. The content_view_user include goes into slot 1, and that slot holds its
        // binding object rather than its root view, as the constructor's cast shows.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"content_view_user"},
            new int[] {1},
            new int[] {R.layout.content_view_user});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.avatarImage, 3);
        sViewsWithIds.put(R.id.badgeImage, 4);
        sViewsWithIds.put(R.id.more, 5);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ContentViewContentTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ContentViewContentTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ContentViewUserBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, 0x4, which both masks in executeBindings
                // include.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, so its views are rebuilt even if the values
        // pushed into it are unchanged.
        userBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change that is pending only in the author row still counts as pending for the whole
        // bar.
        if (userBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // followState must be an ObservableBoolean and user a ContentUser; a value of any other
        // type throws ClassCastException at the cast.
        if (BR.followState == variableId) {
            setFollowState((ObservableBoolean) variable);
        }
        else if (BR.user == variableId) {
            setUser((ContentUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFollowState(ObservableBoolean FollowState) {
        this.followState = FollowState;
        synchronized(this) {
            // ORs in bit 0x1 so that bits set by other calls survive until executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.followState);
        super.requestRebind();
    }
    @Override
    public void setUser(ContentUser User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included row gets the same lifecycle owner as this binding.
        userBinding.setLifecycleOwner(lifecycleOwner);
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
        ObservableBoolean followState = this.followState;
        ContentUser user = this.user;

        // 0x5 covers followState or invalidate-all. For example, flags of 0x2 from setUser alone
        // give 0x2 & 0x5 = 0, so this step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // The included row hides its follow button while the flag holds (the viewer's own post).
            this.userBinding.setFollowing(followState);
        }
        // 0x6 covers user or invalidate-all, so after setFollowState alone the user is not pushed
        // again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.userBinding.setUser(user);
        }
        // Runs after both setters, so the child binds the values just pushed in this pass rather
        // than waiting for its own scheduled rebind.
        executeBindingsOn(userBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): followState
        flag 1 (0x2L): user
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
