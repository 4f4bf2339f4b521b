/*
 * Concrete binding for the category row that looks up five views and keeps the header height in
 * step with tabIndex. setTabIndex stores the value, raises flag 0x1 and schedules a rebind.
 * executeBindings unboxes the index and passes it to DataBindingAdapterKt.setHeightWithStatusBar
 * on the header layout whenever either flag is set. Flag 0x2 is invalidate-all, raised by the
 * constructor so the first pass always applies the height.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.ui.DataBindingAdapterKt;

/**
 * Category tab row of a column: optional header cell, the category tabs and a more button; the row height comes from tabIndex.
 */
public class ContentCellCategoryBindingImpl extends ContentCellCategoryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // headerLayout is absent from this map and takes slot 1 through its layout tag. The three
        // id-mapped views fill slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ui_tab_app_cell_header, 2);
        sViewsWithIds.put(R.id.ui_tabs, 3);
        sViewsWithIds.put(R.id.ui_more, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentCellCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 5 covers the root at 0, headerLayout at 1 and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ContentCellCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // headerLayout was found by its layout tag, and clearing that tag after lookup leaves the
        // view with a null tag.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Sets only flag 0x2, so the first executeBindings pass calls the height adapter even if
        // tabIndex was never set.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // tabIndex is the only variable id accepted. Any other id returns false and changes
        // nothing, while a non-Integer value for tabIndex throws ClassCastException at the cast.
        if (BR.tabIndex == variableId) {
            setTabIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTabIndex(Integer TabIndex) {
        this.tabIndex = TabIndex;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit. For example, calling this before the first
            // pass leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Both notifies listeners of the property change and schedules a rebind, so the new index
        // reaches the view on the next frame rather than immediately.
        notifyPropertyChanged(BR.tabIndex);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset under the lock, so a setTabIndex call racing
            // with this pass sets 0x1 again and is applied next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer tabIndex = this.tabIndex;
        int tabIndex1 = 0;

        // The 0x3 mask matches either tabIndex (0x1) or invalidate-all (0x2). For example,
        // setTabIndex(2) gives flags 0x1, 0x1 & 0x3 is non-zero, and the adapter receives 2.
        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null tabIndex into 0, so an unset index still reaches the
                // adapter as 0 instead of throwing.
                tabIndex1 = ViewDataBinding.safeUnbox(tabIndex);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapterKt.setHeightWithStatusBar(this.headerLayout, tabIndex1, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabIndex
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
