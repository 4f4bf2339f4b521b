/*
 * Holds the single RecyclerView that forms the layout, so callers can set its adapter and layout
 * manager directly.
 */
package com.dorriza.content.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list on its own; no variables.
 */
public abstract class ContentViewHorizontalRecyclerBinding extends ViewDataBinding {
    public final RecyclerView contentList;

    public ContentViewHorizontalRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView contentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
    }
}
