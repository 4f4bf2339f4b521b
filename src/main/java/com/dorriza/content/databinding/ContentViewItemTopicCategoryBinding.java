/*
 * Abstract binding for a topic category item that holds only the bound TopicCategory; its views
 * are kept by the subclass.
 */
package com.dorriza.content.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.TopicCategory;

public abstract class ContentViewItemTopicCategoryBinding extends ViewDataBinding {
    /**
     * The category last given to setTopicCategory.
     */
    public TopicCategory mTopicCategory;

    public ContentViewItemTopicCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
