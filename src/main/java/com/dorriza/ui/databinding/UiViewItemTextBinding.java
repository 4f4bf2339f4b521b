/*
 * Declares the text-row binding's item holder; the subclass stores the item through setItem and
 * rebinds the row text from its name.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.model.BottomListItem;

/**
 * Binds one bottom list row: the item's name as the row text. The item arrives under BR.item.
 */
public abstract class UiViewItemTextBinding extends ViewDataBinding {
    public BottomListItem mItem;

    public UiViewItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(BottomListItem Item);
}
