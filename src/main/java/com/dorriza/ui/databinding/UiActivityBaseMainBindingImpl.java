/*
 * Fills the main screen binding from its inflated layout and keeps the dirty-flag bookkeeping,
 * with nothing to bind. mapBindings finds seven views by id in slots 1 to 7 and the DrawerLayout
 * root in slot 0, and the constructor casts each slot into the base's field order. invalidateAll
 * sets the single flag 0x1, hasPendingBindings reports it, and executeBindings clears it without
 * writing to any view.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorriza.ui.R;

public class UiActivityBaseMainBindingImpl extends UiActivityBaseMainBinding {
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds; static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.contentCard, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.bottomNav, 3);
    sViewsWithIds.put(R.id.bottomCover, 4);
    sViewsWithIds.put(R.id.other, 5);
    sViewsWithIds.put(R.id.background, 6);
    sViewsWithIds.put(R.id.draw, 7); }

    public UiActivityBaseMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UiActivityBaseMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to react to and always returns
        // false.
        super(bindingComponent, root, 0
            ,(android.view.View) bindings[6]
            ,(android.widget.FrameLayout) bindings[4]
            ,(com.google.android.material.tabs.TabLayout) bindings[3]
            ,(androidx.cardview.widget.CardView) bindings[1]
            ,(android.widget.FrameLayout) bindings[7]
            ,(androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            ,(android.widget.FrameLayout) bindings[5]
            ,(com.dorriza.ui.widget.TouchViewPager) bindings[2]
            );
        // Only the root's tag is cleared, since the other seven views are found by id rather than
        // by tag.
        this.drawerLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
