/*
 * Wraps a layout whose only view is the DynamicLinearLayout root and which has no variables. Its
 * dirty state holds a single full-rebind bit, which is set at construction and cleared by
 * executeBindings without writing anything to the view.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorriza.ui.widget.DynamicLinearLayout;

public class AppViewQrCodeActionDefaultBindingImpl extends AppViewQrCodeActionDefaultBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // 0x1: everything needs rebinding
    public long mDirtyFlags = -1L;

    public AppViewQrCodeActionDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AppViewQrCodeActionDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills one slot, and slot 0 is the root itself, so actionLayout and the root
        // view are the same object.
        super(bindingComponent, root, 0
            , (DynamicLinearLayout) bindings[0]
            );
        // The layout's binding tag is cleared from the root first, and then setRootTag stores this
        // binding on the root.
        actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so a rebind only resets the flags, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
