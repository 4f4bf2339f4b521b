/*
 * Connects the network-error layout to its binding with no variables to apply. The two-argument
 * constructor maps the inflated tree by view id into a three-slot array. The three-argument one
 * passes slots 1 and 2 up as icon and message and keeps slot 0. dirtyFlags, guarded by this
 * object's lock, is raised by invalidateAll and cleared by executeBindings, which binds nothing.
 */
package com.dorriza.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.base.R;

/**
 * Binding with no variables; its views come from slots 1 to 2 of the mapped array.
 */
public class ViewNetworkErrorBindingImpl extends ViewNetworkErrorBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        // Slots: 1 icon, 2 message; slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icon, 1);
        sparseIntArray.put(R.id.message, 2);
    }

    public ViewNetworkErrorBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The slot count of 3 covers the root and the two ids put in viewsWithIds; includes is
        // null because the layout includes nothing.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, viewsWithIds));
    }

    public ViewNetworkErrorBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        LinearLayout root = (LinearLayout) objArr[0];
        this.rootLayout = root;
        // Clears the mapped root's layout tag so it is not read again as a binding tag.
        root.setTag(null);
        // Stores this binding on the root view's tag, so DataBindingUtil.getBinding on that root
        // returns it.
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
            // Reads under the same lock as the writes, so a flag set on another thread is seen
            // here.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
