/*
 * Handles the empty invite-group row, whose layout has only a root FrameLayout and no view that
 * depends on data. It accepts BR.item and reports success, yet keeps no mode. Its dirty bits are
 * set by invalidateAll and cleared by executeBindings, which writes nothing.
 */
package com.dorriza.app.databinding;

import android.view.View;

import com.dorriza.app.BR;

public class AppViewItemInviteGroupEmptyBindingImpl extends AppViewItemInviteGroupEmptyBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout mboundView0;

    public AppViewItemInviteGroupEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One bound view, the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AppViewItemInviteGroupEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this, hasPendingBindings returns true until executeBindings has run and
                // reset the bits to zero.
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
        // Returns true for BR.item even though nothing is stored, so the caller sees the variable
        // as accepted; any other id returns false.
        if (BR.item == variableId) {
            setInviteMode((com.dorriza.app.model.InviteMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInviteMode(com.dorriza.app.model.InviteMode InviteMode) {
        // The empty layout shows nothing of the mode.
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on the model, so a pass only zeroes the bits, which makes
        // hasPendingBindings return false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invite
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
