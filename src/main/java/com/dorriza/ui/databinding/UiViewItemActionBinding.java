/*
 * Declares the MoreAction variable of the action item layout; the subclass stores it and binds its
 * name and icon to its own view fields.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.model.MoreAction;

public abstract class UiViewItemActionBinding extends ViewDataBinding {
    public MoreAction mAction;

    public UiViewItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
