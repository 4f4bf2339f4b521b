/*
 * Abstract binding for a server row: it holds the row's logo and unread-count views plus the
 * Server model that the concrete class binds into them.
 */
package com.dorriza.im.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorriza.im.model.Server;

public abstract class ImViewItemSessionRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView unreadView;

    /**
     * Public and mutable; assigning it directly sets no dirty flag, so only setServer in the
     * concrete class schedules a rebind.
     */
    public Server server;

    public ImViewItemSessionRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logo, TextView unreadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.unreadView = unreadView;
    }

}
