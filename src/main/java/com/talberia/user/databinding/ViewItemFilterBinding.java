/*
 * Declares the public view fields and the variable slot for a filter item layout, which holds a
 * title and a grid of categories; the subclass fills in how the title is bound.
 */
package com.talberia.user.databinding;

import android.view.View;

public abstract class ViewItemFilterBinding extends androidx.databinding.ViewDataBinding {

    // bindings
    public final com.dorriza.ui.widget.OpenGridView category;
    // variables
    public com.talberia.user.model.FilterCategory mFilterCategory;

/**
 * The views arrive already cast and are stored once, so every field here is final.
 */
public ViewItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
, com.dorriza.ui.widget.OpenGridView category, android.widget.TextView title
) {
        super(_bindingComponent, _root, _localFieldCount);
this.category = category;
this.title = title;
}

    public final android.widget.TextView title;


}
