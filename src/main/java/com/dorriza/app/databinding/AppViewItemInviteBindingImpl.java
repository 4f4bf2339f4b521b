/*
 * Draws one InviteMode as a row. The icon string is loaded into iconView, the name goes to
 * nameView, getBg with the root's Context gives the root's background, and isEnd drives setGone on
 * the plain View in slot 3. setInvite, or setVariable with BR.item, stores the mode and sets bit
 * 0x1, and invalidateAll sets bit 0x2. Either bit makes executeBindings read all four values and
 * push them to the views in one pass.
 */
package com.dorriza.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorriza.app.BR;
import com.dorriza.app.model.InviteMode;
import com.dorriza.base.viewBinding.bindingAdapter.ImageEngineAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;

public class AppViewItemInviteBindingImpl extends AppViewItemInviteBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All four views are found through their tags: the root at 0, the icon at 1, the name at 2
        // and a plain View at 3.
        sViewsWithIds = null;
    }
    public final ConstraintLayout mboundView0;
    public final View mboundView3;

    public AppViewItemInviteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AppViewItemInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            // Only BR.item maps to setInvite. Other ids return false and leave mInvite unchanged.
            setInvite((InviteMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 on top of any pending bits, notifies BR.item listeners and schedules a rebind.
     * The same object set twice still triggers a full pass that reads all four values again.
     */
    public void setInvite(InviteMode Invite) {
        this.mInvite = Invite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        InviteMode invite = mInvite;
        String inviteName = null;
        String inviteIcon = null;
        boolean inviteEnd = false;
        // With a null invite, each value keeps its default: null icon, name and background, and
        // false for the end flag. Those defaults are still pushed to the views.
        Drawable inviteBgGetRootContext = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (invite != null) {
                    // read invite.name
                    inviteName = invite.getName();
                    // read invite.icon
                    inviteIcon = invite.getIcon();
                    // read invite.end
                    inviteEnd = invite.isEnd();
                    // read invite.getBg(getRoot().getContext())
                    inviteBgGetRootContext = invite.getBg(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageEngineAdapterKt.loadImage(this.iconView, inviteIcon, null, null, false, 0, false, false);
            ViewBindingAdapter.setBackground(this.mboundView0, inviteBgGetRootContext);
            // Example: an InviteMode whose isEnd() returns true passes true to setGone for the
            // slot-3 view. When it returns false, false is passed.
            ViewAdapterKt.setGone(this.mboundView3, inviteEnd);
            TextViewBindingAdapter.setText(this.nameView, inviteName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invite
        flag 1 (0x2L): null
    flag mapping end*/
}
