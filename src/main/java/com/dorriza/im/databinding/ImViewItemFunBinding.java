/*
 * Abstract base for the function-item binding, holding the FunModule that the implementing class
 * reads on each bind pass.
 */
package com.dorriza.im.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.im.model.FunModule;

public abstract class ImViewItemFunBinding extends ViewDataBinding {

    public FunModule mFunModule;

    public ImViewItemFunBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
