/*
 * Holds the emoticon panel's two views, a tab strip and a pager, as final fields so callers reach
 * them without view lookups. The subclass finds and casts both views and passes them in; this
 * constructor only stores them.
 */
package com.dorriza.im.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for im_cell_emoticon_panel. Emoticon panel: the emoji pages with their tabs.
 */
public abstract class ImCellEmoticonPanelBinding extends ViewDataBinding {

    public final TabLayout emojiTab;

    public final ViewPager emojiPagers;

    public ImCellEmoticonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout emojiTab, ViewPager emojiPagers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiTab = emojiTab;
        this.emojiPagers = emojiPagers;
    }
}
