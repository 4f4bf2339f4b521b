/*
 * Declares the select-row binding's item holder; a subclass stores the item in mItem through
 * setItem and schedules the row's rebind.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.model.SelectItem;

/**
 * Binds one row of the select list: the item's name and a check mark shown while it is selected.
 * The item arrives under BR.item.
 */
public abstract class UiViewItemSelectBinding extends ViewDataBinding {
    /**
     * Read only when bindings run.
     */
    public SelectItem mItem;

    public UiViewItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(SelectItem Item);
}
