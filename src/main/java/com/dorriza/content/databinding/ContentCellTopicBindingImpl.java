/*
 * Sizes the LinearLayout from the position variable: executeBindings unboxes position and passes
 * it to setHeightWithStatusBar. setPosition, which setVariable also reaches through BR.position,
 * stores the value and marks bit 0x1, while invalidateAll marks 0x2. executeBindings copies and
 * clears the flags under the lock and makes the call when either bit is set. The header
 * FrameLayout, the tabs and the more ImageView are only located by id and handed to the base
 * class.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.BR;
import com.dorriza.content.R;

public class ContentCellTopicBindingImpl extends ContentCellTopicBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 2, 3 and 4; slot 0 (the root) and slot 1 (the LinearLayout) come
        // from view tags.
        sViewsWithIds.put(R.id.ui_tab_app_cell_header, 2);
        sViewsWithIds.put(R.id.ui_tabs, 3);
        sViewsWithIds.put(R.id.ui_more, 4);
    }
    // views
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ContentCellTopicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots, 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ContentCellTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: position is a plain Integer, so only setPosition or invalidateAll
        // trigger a rebind.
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
            // 2 is the full-invalidation bit, which the 0x3 masks in executeBindings include.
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
            // Other ids return false, so the caller sees that the variable is not bound here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(java.lang.Integer Position) {
        // Any Integer is accepted, including null.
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

        // Example: setPosition(3) leaves the flags at 0x1. Since 0x1 & 0x3 is nonzero, 3 is
        // unboxed and passed on. After invalidateAll alone the flags are 0x2 and the current
        // position is used.
        if ((dirtyFlags & 0x3L) != 0) {

                    positionNEQNullNPositionLocal = ViewDataBinding.safeUnbox(position);

            }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorriza.ui.DataBindingAdapterKt.setHeightWithStatusBar(this.linearLayout, positionNEQNullNPositionLocal, false);
        }
    }
}
