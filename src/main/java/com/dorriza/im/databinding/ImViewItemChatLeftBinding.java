/*
 * Adds nothing to ViewDataBinding: the received-message row has no id'd views, so only the root is
 * kept.
 */
package com.dorriza.im.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for im_view_item_chat_left. Received message row.
 */
public abstract class ImViewItemChatLeftBinding extends ViewDataBinding {

    public ImViewItemChatLeftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
