/*
 * Binding for that top view, which has no variables. It locates the root LinearLayout and the two
 * CellLayouts, then has nothing to push, so each pass only clears the dirty flags.
 */
package com.dorriza.content.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.R;

public class ContentViewTopBindingImpl extends ContentViewTopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both CellLayouts are found by id into slots 1 and 2. The root takes slot 0 through its
        // binding tag, giving the three-slot array passed to mapBindings.
        sViewsWithIds.put(R.id.bannerLayout, 1);
        sViewsWithIds.put(R.id.moduleLayout, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;


    @SuppressLint("RestrictedApi")
    public ContentViewTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ContentViewTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The CellLayouts are handed only to the base constructor, and the root
        // is the single view stored here.
        super(bindingComponent, root, 0
            , (com.dorriza.base.ui.cell.CellLayout) bindings[1]
            , (com.dorriza.base.ui.cell.CellLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It keeps a pass pending until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    @SuppressLint("RestrictedApi")
    public void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
