/*
 * Fills a select row from its item: the name goes to the text view, and the item's selected flag
 * decides what is passed to setGone for the check image. setItem stores the item and marks bit
 * 0x1, while invalidateAll sets 0x2. Either bit makes executeBindings read the item again, because
 * both share the one mask 0x3.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.BR;
import com.dorriza.ui.model.SelectItem;

public class UiViewItemSelectBindingImpl extends UiViewItemSelectBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.ImageView mboundView2;
    public long mDirtyFlags = -1L;

    public UiViewItemSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UiViewItemSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slots 0, 1 and 2 hold the root, the name text and the check image.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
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
            setItem((SelectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(SelectItem Item) {
        // The item is read only when bindings run, and no field inside it is observed, since
        // onFieldChange always returns false. A changed name or selection shows only after setItem
        // is called again or the binding is invalidated.
        this.mItem = Item;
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
        com.dorriza.ui.model.SelectItem item = mItem;
        java.lang.String itemName = null;
        boolean itemIsSelect = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the name null and itemIsSelect false, so the text gets null
                // and setGone gets true.
                if (item != null) {
                    itemName = item.getName();
                    itemIsSelect = item.isSelect();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            // setGone receives the negation: a selected item passes false, and an unselected or
            // null one passes true.
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setGone(this.mboundView2, !itemIsSelect);
        }
    }

}
