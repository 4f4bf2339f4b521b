/*
 * Abstract binding for a topic tab item that holds only the bound TopicTab; its views are kept by
 * the subclass.
 */
package com.dorriza.content.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.TopicTab;

public abstract class ContentViewItemTopicTabBinding extends ViewDataBinding {
    /**
     * The tab last given to setTopicTab.
     */
    public TopicTab mTopicTab;

    public ContentViewItemTopicTabBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
