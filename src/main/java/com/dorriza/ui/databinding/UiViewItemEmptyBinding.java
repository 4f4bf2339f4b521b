/*
 * Base binding for a layout with no variables and no named views; it only passes the component,
 * root view and local field count to ViewDataBinding.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UiViewItemEmptyBinding extends ViewDataBinding {
    public UiViewItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
