/*
 * Holds direct references to the views of a filter panel whose root is a ScrollView, and binds no
 * data into them. The first constructor finds the views in the inflated tree and passes them to
 * the second, which hands four of them to the parent class and keeps the root itself. A single
 * dirty bit only tracks whether a pass is pending, and executeBindings just clears it.
 */
package com.talberia.user.databinding;

import android.view.View;

import com.talberia.user.R;

public class ViewFliterHomePanelBindingImpl extends ViewFliterHomePanelBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that is found by its resource id to its slot in the bindings array; slot 0
     * stays free for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filter, 1);
        sViewsWithIds.put(R.id.reset, 2);
        sViewsWithIds.put(R.id.confirm, 3);
        sViewsWithIds.put(R.id.bg, 4);
    }
    // views
    public final android.widget.ScrollView mboundView0;

    public ViewFliterHomePanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 5 covers slots 0 to 4, so the root and all four id-mapped views fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewFliterHomePanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are fixed by sViewsWithIds: bg is slot 4, confirm 3, filter 1 and reset
        // 2, passed in the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.dorriza.ui.widget.DynamicLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the root once it has been mapped, so the tag does not stay on the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so it replaces the all-ones start value of mDirtyFlags
        // with the one real bit.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so a pass only needs to mark the binding clean, under the same
        // lock as the flag's readers.
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
