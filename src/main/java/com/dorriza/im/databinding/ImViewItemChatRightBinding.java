/*
 * Adds nothing to ViewDataBinding: the sent-message row has no id'd views, so only the root is
 * kept.
 */
package com.dorriza.im.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for im_view_item_chat_right. Sent message row.
 */
public abstract class ImViewItemChatRightBinding extends ViewDataBinding {

    public ImViewItemChatRightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
