/*
 * Abstract binding for a topic item: it holds the bound Topic and the FrameLayout root that the
 * subclass passes in.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.Topic;

public abstract class ContentViewItemTopicBinding extends ViewDataBinding {
    /**
     * The topic last given to setTopic, read once per bind.
     */
    public Topic mTopic;

    public ContentViewItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
    public final FrameLayout root;
}
