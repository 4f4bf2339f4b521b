/*
 * Binding for a layout that holds only a back button inside a root FrameLayout, with no variables
 * and nothing to update. The constructor finds the back view by id in slot 1 and the root in slot
 * 0. executeBindings just clears the pending flag set by invalidateAll.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.content.R;

public class ContentShortVideoOtherBindingImpl extends ContentShortVideoOtherBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
    }
    public final android.widget.FrameLayout mboundView0;

    public long mDirtyFlags = -1L;
    /**
     * 构造器
     */
    public ContentShortVideoOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ContentShortVideoOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id; the value is ignored because the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object boundField, int fieldId) {
        // Nothing is observed (field count 0), so this never marks the binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit makes hasPendingBindings report true until the first executeBindings
            // clears it.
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
}
