/*
 * Base binding for a layout with one RecyclerView, fqaList, which the subclass passes in. It
 * declares no variables.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppFragmentFqaBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView fqaList;

    public AppFragmentFqaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView fqaList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fqaList = fqaList;
    }

}
