/*
 * Declares the item variable of the search result row; the subclass decides how a new item reaches
 * the views.
 */
package com.dorriza.amap.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.amap.model.AddressVO;

/**
 * Binding for amap_fragment_search_address, one row of the address search list.
 */
public abstract class AmapFragmentSearchAddressBinding extends ViewDataBinding {

    @Bindable
    protected AddressVO mItem;

    protected AmapFragmentSearchAddressBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(AddressVO item);

    /**
     * Returns the stored item, which is null until setItem is called.
     */
    public AddressVO getItem() {
        return mItem;
    }
}
