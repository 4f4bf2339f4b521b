/*
 * Declares the icon view and the server item variable for a server list item; the subclass binds
 * the icon and the name.
 */
package com.talberia.user.databinding;

import android.view.View;

public abstract class ViewItemServerBinding extends androidx.databinding.ViewDataBinding {

    // bindings
    public final android.widget.ImageView icon;
    // variables
    public com.talberia.user.model.ServerItem mServerItem;

/**
 * The icon is passed in by the subclass from slot 1 of its bindings array.
 */
public ViewItemServerBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.ImageView icon
) {
        super(_bindingComponent, _root, _localFieldCount);
this.icon = icon;
}


}
