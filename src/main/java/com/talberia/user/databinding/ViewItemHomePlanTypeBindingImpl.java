/*
 * Binds a home category to a single text view inside a FrameLayout, setting its text, background
 * and text color. The setter stores the category, marks bit 0x1 and requests a rebind, and
 * invalidateAll marks bit 0x2. executeBindings takes a snapshot of the flags under the lock and,
 * when either bit is set, reads all three values from the category using the root view's Context,
 * then applies them.
 */
package com.talberia.user.databinding;

import android.view.View;

public class ViewItemHomePlanTypeBindingImpl extends ViewItemHomePlanTypeBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; both views are found by their layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView mboundView1;

    public ViewItemHomePlanTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots hold the FrameLayout root at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ViewItemHomePlanTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The tags used to find both views are cleared once they have been mapped.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a setter call made
            // mid-pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // homeCategory
        com.talberia.user.model.HomeCategory homeCategory = mHomeCategory;
        // homeCategory != null
        boolean homeCategoryJavaLangObjectNull = false;
        // homeCategory.name
        java.lang.String homeCategoryName = null;
        // homeCategory.getTextColor(getRoot().getContext())
        int homeCategoryTextColor = 0;
        // homeCategory.getBg(getRoot().getContext())
        android.graphics.drawable.Drawable homeCategoryBg = null;
        // getRoot().getContext()
        android.content.Context rootContext = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The getters are called only for a non-null category; otherwise the defaults
                // declared above are kept.
                homeCategoryJavaLangObjectNull = (homeCategory) != (null);
            if (homeCategoryJavaLangObjectNull) {

                homeCategoryName = homeCategory.getName();
                // The Context is fetched only here, because getTextColor and getBg both need it to
                // resolve resources.
                rootContext = getRoot().getContext();

                homeCategoryTextColor = homeCategory.getTextColor(rootContext);
                homeCategoryBg = homeCategory.getBg(rootContext);
            }
        }
        // When the category is null, the view gets a null background, null text and a color value
        // of 0.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, homeCategoryBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, homeCategoryName);
            com.dorriza.content.viewBindingAdapter.DataBindingAdapterKt.setTextColor(this.mboundView1, homeCategoryTextColor);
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
            // Replaces any pending bits with 0x2, which the 0x3 mask still matches, so the next
            // pass rewrites every value.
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
        // Variable id 27 is the only one this layout accepts; other ids report false.
        if (27 == variableId) {
            setHomeCategory((com.talberia.user.model.HomeCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The assignment comes before the flag and notify calls, so listeners and the next pass read
     * the new category.
     */
    public void setHomeCategory(com.talberia.user.model.HomeCategory HomeCategory) {
        this.mHomeCategory = HomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
