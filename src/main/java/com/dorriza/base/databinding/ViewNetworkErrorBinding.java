/*
 * Holds the icon and message views for the load-failure placeholder; a concrete binding locates
 * them and passes them in, and the base class keeps the root.
 */
package com.dorriza.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_network_error: the placeholder icon and message shown when a load fails.
 */
public abstract class ViewNetworkErrorBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView message;

    public ViewNetworkErrorBinding(Object obj, View view, int i, ImageView icon, TextView message) {
        super(obj, view, i);
        this.icon = icon;
        this.message = message;
    }
}
