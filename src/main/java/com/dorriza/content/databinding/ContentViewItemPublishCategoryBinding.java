/*
 * Holds the ContentCategory shown by a category row; it declares no views, so the subclass
 * supplies them.
 */
package com.dorriza.content.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.ContentCategory;

public abstract class ContentViewItemPublishCategoryBinding extends ViewDataBinding {
    public ContentCategory mCategory;

    public ContentViewItemPublishCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
