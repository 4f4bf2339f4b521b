/*
 * Holds the icon and message views that a concrete binding finds in the inflated row; both are
 * final and set once from the constructor, and the base class handles the root.
 */
package com.dorriza.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_item_empty, the list row shown for an item no other row accepts: icon and message.
 */
public abstract class ViewItemEmptyBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView message;

    public ViewItemEmptyBinding(Object obj, View view, int i, ImageView icon, TextView message) {
        super(obj, view, i);
        this.icon = icon;
        this.message = message;
    }
}
