/*
 * Abstract base for the message-button item binding; it declares no variables or view fields and
 * only forwards its arguments to ViewDataBinding.
 */
package com.dorriza.im.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImViewItemMsgButtonBinding extends ViewDataBinding {

    public ImViewItemMsgButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
