/*
 * Binds the push settings page, whose only mapped view is its FrameLayout root. With no variables,
 * expressions or observed fields, the binding only tracks whether its one empty pass has run.
 */
package com.dorriza.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for im_fragment_push_setting: the root and its id'd views, no variables.
 */
public class ImFragmentPushSettingBindingImpl extends ImFragmentPushSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id table leaves only the root to map, so mapBindings gets a length of 1 and
     * bindings[0] is the root.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout mboundView0;

    public ImFragmentPushSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ImFragmentPushSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here schedules the first pass before any caller touches the
        // binding.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no expression needs to be evaluated.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
