/*
 * Abstract base for the empty invite-group row binding; it only forwards the binding component,
 * root view and local field count to ViewDataBinding.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppViewItemInviteGroupEmptyBinding extends ViewDataBinding {

    public AppViewItemInviteGroupEmptyBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
