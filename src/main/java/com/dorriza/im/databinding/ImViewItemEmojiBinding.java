/*
 * Holds one emoji cell's TextView and a public emoji string. The constructor sets only the view,
 * so emoji stays null until a caller assigns it.
 */
package com.dorriza.im.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one emoji cell. It holds the emoji text that is shown.
 */
public abstract class ImViewItemEmojiBinding extends ViewDataBinding {

    public final TextView emojiView;

    public String emoji;

    public ImViewItemEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emojiView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiView = emojiView;
    }
}
