/*
 * Abstract base for the QR-code action row binding, holding the Action that the subclass sets and
 * reads during binding.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppViewItemQrcodeActionBinding extends ViewDataBinding {


    public com.dorriza.app.model.Action action;


    public AppViewItemQrcodeActionBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
