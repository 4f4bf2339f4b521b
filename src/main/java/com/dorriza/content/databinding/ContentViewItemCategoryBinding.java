/*
 * Base type for the category tab binding, holding its one TextView and the ContentCategory last
 * set; the implementation writes category in setCategory and reads it on each rebind.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dorriza.content.model.ContentCategory;

/**
 * One category tab: its name, bold and coloured while selected.
 */
public abstract class ContentViewItemCategoryBinding extends ViewDataBinding {
    public final TextView name;

    public ContentCategory category;

    public ContentViewItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }
}
