/*
 * Concrete binding that DataBinderMapperImpl builds for the fragment_base_viewpager2 tag. It
 * resolves the tabs and pager views once. It has no variables, so binding only sets and clears one
 * dirty bit.
 */
package com.dorriza.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorriza.base.R;

public class BaseViewpager2BindingImpl extends BaseViewpager2Binding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * R.id.tabs maps to slot 1 and R.id.pager to slot 2, matching the objArr indexes cast in the
     * constructor.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabs, 1);
        sparseIntArray.put(R.id.pager, 2);
    }

    public BaseViewpager2BindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: the root, tabs and pager.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, viewsWithIds));
    }

    public BaseViewpager2BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // objArr[2] must be a ViewPager2 and objArr[1] a TabLayout, or the casts throw
        // ClassCastException.
        super(dataBindingComponent, view, 0, (ViewPager2) objArr[2], (TabLayout) objArr[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Removes the layout tag once the mapper has accepted it; setRootTag then records this
        // binding on the root view.
        constraintLayout.setTag(null);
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
