/*
 * Base type for a topic label view. The constructor receives a TextView label but stores no field
 * and declares no bindable values.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentViewTopicOtherBinding extends ViewDataBinding {

    public ContentViewTopicOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
