/*
 * Binds a layout whose only mapped view is its LinearLayout root, so it needs no id map and
 * viewsWithIds stays null. The constructors fill a one-slot array, keep slot 0 as rootLayout and
 * tag the root with this binding. invalidateAll sets dirtyFlags and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.dorriza.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables; it holds only the root.
 */
public class ViewExpandableBindingImpl extends ViewExpandableBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public ViewExpandableBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // One slot, for the root alone; with no id map the walk collects nothing else.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includes, viewsWithIds));
    }

    public ViewExpandableBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        LinearLayout root = (LinearLayout) objArr[0];
        this.rootLayout = root;
        // Clears the mapped root's layout tag so it is not read again as a binding tag.
        root.setTag(null);
        setRootTag(view);
        // Leaves dirtyFlags at 1, so hasPendingBindings is true until the scheduled rebind runs
        // executeBindings.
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
        // Always false: the super call registered zero observed fields.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
