/*
 * Exposes the chat page's otherPanel FrameLayout, which the subclass finds under the id
 * im_chat_all_other. This constructor only stores it.
 */
package com.dorriza.im.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for im_fragment_chat. Chat page.
 */
public abstract class ImFragmentChatBinding extends ViewDataBinding {

    public final FrameLayout otherPanel;

    public ImFragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout otherPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otherPanel = otherPanel;
    }
}
