/*
 * Concrete binding for activity_empty_launch, whose only tracked view is the root FrameLayout;
 * binding work is limited to setting and clearing the pending flag.
 */
package com.dorriza.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityEmptyLaunchBindingImpl extends ActivityEmptyLaunchBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no child view ids are mapped, so mapBindings fills only slot 0, with the root.
     */
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public ActivityEmptyLaunchBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // A slot count of 1 covers just the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includes, viewsWithIds));
    }

    public ActivityEmptyLaunchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        // Clears the "layout/activity_empty_launch_0" marker that the mapper matched; setRootTag
        // then stores this binding on the root view.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There is nothing to write to views, so executing bindings only marks them done, which
        // makes hasPendingBindings false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
