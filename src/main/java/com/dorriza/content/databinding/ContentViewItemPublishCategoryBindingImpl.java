/*
 * Binds a ContentCategory's name into a text view inside a LinearLayout row. setCategory marks bit
 * 0x1 and requests a rebind; executeBindings takes a snapshot of the bits, clears them and writes
 * the name when either bit 0x1 or the invalidate-all bit 0x2 is set. The category is not observed,
 * so the text changes only through setCategory or invalidateAll.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.content.BR;
import com.dorriza.content.model.ContentCategory;

public class ContentViewItemPublishCategoryBindingImpl extends ContentViewItemPublishCategoryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is looked up by id; both views are found by their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout root;
    public final TextView nameText;

    public ContentViewItemPublishCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ContentViewItemPublishCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // The first pass writes the name text even if no category has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, and it is covered by mask 0x3 in
                // executeBindings.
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
        // BR.item is the only variable id this row accepts; any other id returns false.
        if (BR.item == variableId) {
            setCategory((ContentCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(ContentCategory Category) {
        // A plain assignment with no updateRegistration, so edits made inside the same category
        // object are not picked up automatically.
        this.mCategory = Category;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentCategory category = mCategory;
        String categoryGetName = null;

        // Mask 0x3 covers both the category bit and invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {
            // category != null
            boolean categoryJavaLangObjectNull = (category) != (null);

            // A null category leaves categoryGetName null, so the name text is cleared instead of
            // keeping a previous row's value.
            if (categoryJavaLangObjectNull) {
                categoryGetName = category.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, categoryGetName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
