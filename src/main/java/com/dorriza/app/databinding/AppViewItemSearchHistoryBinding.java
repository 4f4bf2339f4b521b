/*
 * Abstract base for the search-history row binding, holding the History entry that the subclass
 * sets and reads during binding.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppViewItemSearchHistoryBinding extends ViewDataBinding {


    public com.dorriza.base.model.History history;


    public AppViewItemSearchHistoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
