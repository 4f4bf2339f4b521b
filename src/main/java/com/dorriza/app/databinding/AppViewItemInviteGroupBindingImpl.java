/*
 * Binds an InviteMode to a row made of a FrameLayout root and one TextView that shows the mode's
 * name. setInviteMode, or setVariable with BR.item, stores the model, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings later takes and
 * clears the bits under the object's lock. When either bit was set, it writes the name into
 * nameText, or null when no mode is set.
 */
package com.dorriza.app.databinding;

import android.view.View;

import com.dorriza.app.BR;

public class AppViewItemInviteGroupBindingImpl extends AppViewItemInviteGroupBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView nameText;

    public AppViewItemInviteGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the bindings array: index 0 is the root FrameLayout and index 1 the
        // name TextView, the order the second constructor reads them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AppViewItemInviteGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // Flags the whole binding dirty, so the first pass writes nameText even before any mode
        // has been set.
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
        // Only the BR.item id is accepted; any other id returns false, and a value of another type
        // makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setInviteMode((com.dorriza.app.model.InviteMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInviteMode(com.dorriza.app.model.InviteMode InviteMode) {
        this.mInvite = InviteMode;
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
        // The bits are copied and zeroed in one locked step, so a setter that runs after this
        // point flags a fresh pass instead of being swallowed by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.dorriza.app.model.InviteMode invite = this.mInvite;
        java.lang.String inviteName = null;

        // Mask 0x3 covers both the model bit and the invalidateAll bit, so either one rereads the
        // name.
        if ((dirtyFlags & 0x3L) != 0) {



                if (invite != null) {
                    // read invite.name
                    inviteName = invite.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, inviteName);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invite
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
