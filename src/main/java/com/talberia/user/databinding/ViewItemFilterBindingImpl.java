/*
 * Binds one filter category to a layout holding a title and a grid. Setting the category records a
 * dirty bit and requests a rebind, and executeBindings later reads the bits and writes the
 * category's title into the text view. Bit 0x1 means the category changed and bit 0x2 means
 * everything was invalidated; the two together decide whether the title is rewritten.
 */
package com.talberia.user.databinding;

import android.view.View;

import com.talberia.user.R;

public class ViewItemFilterBindingImpl extends ViewItemFilterBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the grid is found by id, at slot 2; the title and the root are found by their
        // layout tags at slots 1 and 0.
        sViewsWithIds.put(R.id.category, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root, the title and the grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorriza.ui.widget.OpenGridView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title's tag is cleared because it was the marker used to find it; the grid is found
        // by id, so its tag is left as is.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // filterCategory.title
        java.lang.String filterCategoryTitle = null;
        // filterCategory
        com.talberia.user.model.FilterCategory filterCategory = mFilterCategory;

        // The mask 0x3 matches a new category (0x1) or a full invalidation (0x2); for example,
        // after setFilterCategory the flags are 0x1 and the title is reread.
        if ((dirtyFlags & 0x3L) != 0 && filterCategory != null) {
            filterCategoryTitle = filterCategory.getTitle();
        }
        // With a null category the title text is set to null, so an old title does not remain on
        // screen.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, filterCategoryTitle);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 27 is the variable id for the filter category; any other id returns false to the caller.
        if (27 == variableId) {
            setFilterCategory((com.talberia.user.model.FilterCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, then marks bit 0x1 and notifies listeners of id 27 before asking for
     * a rebind, so the next pass sees the new object.
     */
    public void setFilterCategory(com.talberia.user.model.FilterCategory FilterCategory) {
        this.mFilterCategory = FilterCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
