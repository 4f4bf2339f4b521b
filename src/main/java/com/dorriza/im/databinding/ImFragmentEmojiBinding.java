/*
 * Holds one emoji page's views: the emoji list, the cancel area and the background area. The
 * subclass finds and casts these views, and this constructor only keeps them in final fields.
 */
package com.dorriza.im.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for im_fragment_emoji. One page of emoji with the delete key.
 */
public abstract class ImFragmentEmojiBinding extends ViewDataBinding {

    public final RecyclerView emojiList;

    public final FrameLayout cancelLayout;

    public final FrameLayout backgroundLayout;

    public ImFragmentEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView emojiList, FrameLayout cancelLayout, FrameLayout backgroundLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiList = emojiList;
        this.cancelLayout = cancelLayout;
        this.backgroundLayout = backgroundLayout;
    }
}
