/*
 * Abstract base for the hot-search row binding, holding the SearchHot item and the name TextView
 * that the subclass passes in from its bindings array.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppViewItemSearchHotBinding extends ViewDataBinding {


    public com.dorriza.app.model.SearchHot searchHot;


    public AppViewItemSearchHotBinding(Object _bindingComponent, View _root,
             int _localFieldCount
        , android.widget.TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        // The name view is stored once here and reused by every binding pass.
        this.nameText = nameText;
    

    }
    
    
    // views
    public final android.widget.TextView nameText;
}
