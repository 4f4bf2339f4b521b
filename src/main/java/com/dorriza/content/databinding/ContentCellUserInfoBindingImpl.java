/*
 * Passes the position variable, unboxed, along with the LinearLayout to setHeightWithStatusBar
 * whenever the position changes or the binding is invalidated. setPosition stores the value and
 * marks bit 0x1, and invalidateAll marks 0x2. executeBindings swaps the flags to 0 under the lock
 * before deciding, and BR.position in setVariable leads to the same setter. Three more views, the
 * header FrameLayout, the TabLayout and the more ImageView, are found by id only and have no
 * expressions.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.BR;
import com.dorriza.content.R;

public class ContentCellUserInfoBindingImpl extends ContentCellUserInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 hold the id-only views; the root at 0 and the LinearLayout at 1 are located
        // by tag.
        sViewsWithIds.put(R.id.ui_tab_app_cell_header, 2);
        sViewsWithIds.put(R.id.ui_tabs, 3);
        sViewsWithIds.put(R.id.ui_more, 4);
    }
    // views
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ContentCellUserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 5 is the highest index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ContentCellUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields (count 0); the view order here must match the base constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-invalidation bit, which is part of the 0x3 mask below.
            mDirtyFlags = 2;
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
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(java.lang.Integer Position) {
        // Null is accepted too; notifyPropertyChanged lets listeners on this binding see that
        // BR.position changed.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Integer position = this.position;
        // safeUnbox yields 0 for a null position
        int positionNEQNullNPositionLocal = 0;

        // Example: a fresh binding has flags 0x2, so the first pass calls setHeightWithStatusBar
        // with the unboxed position, or 0 if it is still null. A later setPosition(5) sets 0x1 and
        // passes 5.
        if ((dirtyFlags & 0x3L) != 0) {

                    positionNEQNullNPositionLocal = ViewDataBinding.safeUnbox(position);

            }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorriza.ui.DataBindingAdapterKt.setHeightWithStatusBar(this.linearLayout, positionNEQNullNPositionLocal, false);
        }
    }
}
