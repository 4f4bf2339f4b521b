/*
 * Binds a layout with no variables and a FrameLayout root. mapBindings fills three slots: slots 2
 * and 1 go to the base class as emptyLayout and list, and slot 0 stays in mboundView0. The
 * dirty-flag cycle sets 0x1 on invalidateAll and clears it in executeBindings without touching any
 * view.
 */
package com.dorriza.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorriza.ui.R;

public class UiFragmentListBindingImpl extends UiFragmentListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The list id takes slot 1, which the constructor casts to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        // The empty layout is index 2 and becomes the emptyLayout field, separate from the root at
        // 0.
        sViewsWithIds.put(R.id.emptyLayout, 2);
    }
    public final FrameLayout mboundView0;

    public UiFragmentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UiFragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base arguments are emptyLayout then list, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag read by mapBindings, before setRootTag records this binding on
        // root.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten with 0x1 by the constructor's invalidateAll, then zeroed by executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
