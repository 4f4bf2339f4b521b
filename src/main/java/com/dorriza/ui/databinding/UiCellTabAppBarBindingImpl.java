/*
 * Binds a tab app bar layout whose single variable, a tab index, drives the height adapter on the
 * header layout. setTabIndex sets a dirty bit and requests a rebind. executeBindings unboxes the
 * index and calls DataBindingAdapterKt with visibility fixed at false. The second constructor
 * casts the mapBindings slots into the base-class views.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.BR;
import com.dorriza.ui.DataBindingAdapterKt;
import com.dorriza.ui.R;

public class UiCellTabAppBarBindingImpl extends UiCellTabAppBarBinding {
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds; static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ui_tab_app_cell_header, 2);
    sViewsWithIds.put(R.id.ui_tabs, 3);
    sViewsWithIds.put(R.id.ui_more, 4); }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UiCellTabAppBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 becomes headerLayout, and slots 4, 2 and 3 go in as the more icon, header cell and
     * tabs. The root ConstraintLayout from slot 0 is kept here.
     */
    public UiCellTabAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.widget.LinearLayout) bindings[1]
            ,(android.widget.ImageView) bindings[4]
            ,(android.widget.FrameLayout) bindings[2]
            ,(com.google.android.material.tabs.TabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Accepts only BR.tabIndex. Any other id returns false, and a non-Integer value throws at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tabIndex == variableId) {
            setTabIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the index, marks bit 0x1 under the lock, notifies BR.tabIndex and schedules a rebind.
     */
    public void setTabIndex(@Nullable java.lang.Integer TabIndex) {
        this.mTabIndex = TabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tabIndex);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the mask under the lock before reading mTabIndex. A null index unboxes to 0. For
     * example, a tab index of 2 results in setHeightWithStatusBar(headerLayout, 2, false). Both
     * the tabIndex bit and the invalidate-all bit fall within mask 0x3.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tabIndex = mTabIndex;
        int tabIndex1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            tabIndex1 = ViewDataBinding.safeUnbox(tabIndex);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapterKt.setHeightWithStatusBar(this.headerLayout, tabIndex1, false);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabIndex
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
