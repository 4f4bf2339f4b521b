/*
 * Fills a ConstraintLayout row from a Category with a cover image, a name and a count badge whose
 * visibility follows the category's hasCount. setCategory stores the model in the base field, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock, reads all four values in one block, then applies them to the
 * three views. With no category the cover and name are null, the count is 0 and the visibility
 * flag is false.
 */
package com.dorriza.app.databinding;

import android.view.View;

import com.dorriza.app.BR;

public class AppViewItemModuleBindingImpl extends AppViewItemModuleBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AppViewItemModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four bound views: index 0 is the root, 1 the cover image, 2 the name and 3 the count,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AppViewItemModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The three widgets were already stored by the super constructor, so only their tags are
        // reset here; the root is the one view this class stores itself.
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setCategory((com.dorriza.app.model.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(com.dorriza.app.model.Category Category) {
        this.category = Category;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear it, so a
            // change made during a pass stays flagged for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        final com.dorriza.app.model.Category category = this.category;
        // These defaults stand when category is null: count 0, no cover, hasCount false and no
        // name.
        int categoryCount = 0;
        java.lang.String categoryCover = null;
        boolean categoryHasCount = false;
        java.lang.String categoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (category != null) {
                    // read category.count
                    categoryCount = category.getCount();
                    // read category.cover
                    categoryCover = category.getCover();
                    // read category.hasCount
                    categoryHasCount = category.hasCount();
                    // read category.name
                    categoryName = category.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the cover string is passed; every other image option is left null, false or 0.
            com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt.loadImage(this.coverImage, categoryCover, null, null, null, null, false, 0, 0, 0, null, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryName);
            // Visibility comes from hasCount and the number from count; the two are read
            // separately from the category, and both calls target the same countText.
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.countText, categoryHasCount);
            com.dorriza.app.components.DataBindingAdapterKt.bindBadgeCount(this.countText, categoryCount);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
