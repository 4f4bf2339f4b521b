/*
 * Abstract base for a header layout binding; it adds no fields or variables to ViewDataBinding.
 */
package com.dorriza.im.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImViewSessionHeaderBinding extends ViewDataBinding {

    public ImViewSessionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView imMessageList) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
