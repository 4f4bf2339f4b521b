/*
 * Fills the row's two text views from an AddressVO. setItem stores the item, marks a dirty bit and
 * requests a rebind. executeBindings later copies the flags, clears them under the lock, and
 * writes both texts when the item or everything is dirty. The views are reached by their position
 * in the bindings array, not by id.
 */
package com.dorriza.amap.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.amap.BR;
import com.dorriza.amap.model.AddressVO;

/**
 * Shows item.name and item.subName.
 */
public class AmapFragmentSearchAddressBindingImpl extends AmapFragmentSearchAddressBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view ids are needed, because mapBindings finds the three bound views in slots 0 to 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // dirty flag: 0x1 item, 0x2 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AmapFragmentSearchAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: the root plus two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AmapFragmentSearchAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed by mapBindings to find the views, so they are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the texts are set even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since the all bit already covers any earlier item bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; false tells the caller the variable belongs to another
        // binding.
        if (BR.item == variableId) {
            // The cast throws ClassCastException when an object of another type is passed under
            // this id.
            setItem((AddressVO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AddressVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and reset happen together, so a setItem during the bind marks a fresh
            // bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressVO item = mItem;
        String itemName = null;
        String itemSubName = null;
        // 0x3 means item or all are dirty. With a null item, both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemName = item.getName();
                itemSubName = item.getSubName();
            }
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
            TextViewBindingAdapter.setText(this.mboundView2, itemSubName);
        }
    }
}
