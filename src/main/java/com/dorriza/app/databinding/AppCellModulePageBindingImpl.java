/*
 * Concrete binding for one module page, a layout with no variables. mapBindings is asked for a
 * one-slot array holding just the root. The array constructor casts that root to GridView and
 * stores it as pageGrid, then clears its tag, links it to this binding and invalidates. The dirty
 * bit then stays set until executeBindings, which has nothing to bind, clears it.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AppCellModulePageBindingImpl extends AppCellModulePageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id table is needed because the only view is the root, found at slot 0.
        sViewsWithIds = null;
    }

    public long dirtyFlags = -1;

    public AppCellModulePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AppCellModulePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so pageGrid and the binding root are the same GridView; the array
        // size 1 in the short constructor must match.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[0]
            );
        // Clearing the tag after mapping leaves setRootTag to own the root's binding tag.
        this.pageGrid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because this layout binds no variables.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
