/*
 * Binds one ContentCategory to a tab's TextView: the name as text, with bold weight and colour
 * both chosen by isSelect. setCategory records the category and sets bit 0x1, invalidateAll sets
 * 0x2, and both request a rebind. executeBindings clears the flags under the lock, resolves the
 * colour resource, and writes all three properties together whenever either bit is set.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorriza.base.viewBinding.bindingAdapter.TextAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.ContentCategory;
import com.dorriza.content.viewBindingAdapter.DataBindingAdapterKt;

/**
 * One category tab: its name, bold and coloured while selected.
 */
public class ContentViewItemCategoryBindingImpl extends ContentViewItemCategoryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public ContentViewItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the FrameLayout root, index 1 the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ContentViewItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Starts dirty so the tab renders on the first pass.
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
        // Only BR.item is accepted; any other id returns false, and a value that is not a
        // ContentCategory fails the cast.
        if (BR.item == variableId) {
            setCategory((ContentCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(ContentCategory Category) {
        this.category = Category;
        synchronized(this) {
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
            // Taking and clearing the flags together lets a setCategory that arrives during
            // binding schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentCategory category = this.category;
        String categoryName = null;
        // Defaults to false, so a null category shows an empty name, normal weight and the
        // content_follow_other colour.
        boolean categorySelect = false;
        int categoryTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (category != null) {
                    categoryName = category.getName();
                    categorySelect = category.isSelect();
                }
                // The colour is resolved each pass from the name view's resources; for example,
                // isSelect true gives R.color.primaryText and false gives
                // R.color.content_follow_other.
                categoryTextColor = getColorFromResource(this.name, categorySelect ? R.color.primaryText : R.color.content_follow_other);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.name, categoryName);
            // Weight and colour follow the same flag, so a selected tab is both bold and
            // primaryText coloured.
            TextAdapterKt.setBold(this.name, categorySelect);
            DataBindingAdapterKt.setTextColor(this.name, categoryTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
