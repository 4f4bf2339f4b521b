/*
 * Abstract binding for a page that shows one RecyclerView of categories, exposed as a final field.
 * ContentCategoryListFragmentBindingImpl finds the view and drives the rebind cycle.
 */
package com.dorriza.content.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Category pick page: one list of categories; no variables.
 */
public abstract class ContentCategoryListFragmentBinding extends ViewDataBinding {
    public final RecyclerView categories;

    /**
     * Only stores the list view that the subclass has already looked up and cast.
     */
    public ContentCategoryListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView categories) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categories = categories;
    }
}
