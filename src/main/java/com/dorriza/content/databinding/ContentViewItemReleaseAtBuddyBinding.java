/*
 * Base binding for an at-buddy row; its constructor takes an image view and a name text view,
 * passes only the shared arguments to ViewDataBinding, and declares no variables.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentViewItemReleaseAtBuddyBinding extends ViewDataBinding {

    public ContentViewItemReleaseAtBuddyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView buddyImg, TextView buddyName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
